/*
 * Feeds a RecyclerView from BaseItem wrappers. function supplies the row layout id and function3
 * binds each wrapper's getData() value. setBaseDatas and addBaseDatas change the list and then
 * redraw every row. The extra footer row uses a single view, built lazily if none was set.
 * function and function3 are called without null checks, so both must be set before the first row
 * is created or bound.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of BaseItem: every row inflates the layout from function and is filled by function3 with
 * (item data, row view, position). While the footer is shown, one more row follows the items.
 */
public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.Holder> {
    /**
     * View type of the footer row; item rows use 0.
     */
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private List<BaseItem> mDatas = new ArrayList<>();
    private Function<Void, Integer> function;
    private Function3 function3;
    private boolean showFooter;
    private View footerView;

    public BillListAdapter(Context context) {
        mContext = context;
    }

    public BillListAdapter setFunction(Function<Void, Integer> function) {
        this.function = function;
        return this;
    }

    public BillListAdapter setFunction3(Function3 function3) {
        this.function3 = function3;
        return this;
    }

    /** The row shown as footer; MagicRecyclerView hands in its own. */
    public BillListAdapter setFooterView(View footerView) {
        // Only read when a footer holder is created, so a view set after that point is not shown
        // until a new footer holder is made.
        this.footerView = footerView;
        return this;
    }

    public void setBaseDatas(List<BaseItem> datas) {
        // Copies the incoming list, so later edits to the caller's list do not reach the adapter
        // without another call.
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void addBaseDatas(List<BaseItem> datas) {
        // Appends to the adapter's own list, and an empty list still triggers a full redraw.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<BaseItem> getmDatas() {
        return mDatas;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the items is the footer; with 5 items, positions 0–4 are items and 5
        // is the footer, which getItemCount only counts while showFooter is true.
        return position == mDatas.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Every footer holder wraps this same view; if none was given, a TextView reading 加载更多
            // is built once and kept.
            if (footerView == null) {
                TextView tv = new TextView(mContext);
                tv.setText("加载更多");
                footerView = tv;
            }
            return new Holder(footerView);
        }
        return new Holder(LayoutInflater.from(mContext).inflate(function.apply(null), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        // Footer positions are skipped because they have no item data to bind.
        if (position < mDatas.size()) {
            function3.apply(mDatas.get(position).getData(), holder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with the footer shown give 6 rows, and without it 5.
        return mDatas.size() + (showFooter ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
