/*
 * Feeds AutoPollRecyclerView with rows built in code rather than from a layout. Each row is a
 * horizontal LinearLayout of four single-line TextViews, held as an array by Holder. getItemCount
 * reports Integer.MAX_VALUE for a non-empty list, so the list repeats for as long as the view
 * scrolls. setData swaps the list and the mode together and redraws.
 */
package com.ralnonia.invoice.util.autopoll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.HomeBillListBean;
import com.ralnonia.invoice.util.BillUtil;

import java.util.List;

/**
 * Endless rows for AutoPollRecyclerView: row n shows item n modulo the list size, as company, amount
 * in 万元, due date and discount rate. Mode 1 (current data) is drawn dark, mode 2 (history) grey.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.Holder> {
    private Context mContext;
    private List<HomeBillListBean> mData;
    private int mode;

    public AutoPollAdapter(Context context, List<HomeBillListBean> data, int mode) {
        mContext = context;
        mData = data;
        this.mode = mode;
    }

    public void setData(List<HomeBillListBean> data, int mode) {
        mData = data;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(0, 12, 0, 12);
        TextView[] cells = new TextView[4];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new TextView(mContext);
            cells[i].setSingleLine(true);
            // Zero widths with weights 2:1:1:1 split the row width, giving the company name two
            // fifths and each other cell one fifth.
            row.addView(cells[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
        }
        return new Holder(row, cells);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With 3 items, position 7 shows item 1, since 7 % 3 is 1.
        HomeBillListBean item = mData.get(position % mData.size());
        holder.cells[0].setText(item.getEnterpriseName());
        holder.cells[1].setText(BillUtil.fenToWanStr(item.getBillAmount()) + "万");
        holder.cells[2].setText(item.getDueDt());
        holder.cells[3].setText(item.getDisRate());
        // The colour is set on every bind because a recycled holder may still carry the other
        // mode's colour.
        int color = mContext.getResources().getColor(mode == 1 ? R.color.black_333333 : R.color.black_999999);
        for (TextView cell : holder.cells) {
            cell.setTextColor(color);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so the modulo in onBindViewHolder never divides by zero.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView[] cells;

        Holder(LinearLayout row, TextView[] cells) {
            super(row);
            this.cells = cells;
        }
    }
}
