/*
 * Feeds a text grid to a VHBaseAdapter table: the number of columns comes from titleData and the
 * number of rows from dataList. Column 0 gets a fixed amount header, and every other header shows
 * the last ten characters of its title. Cells are TextViews that are restyled on every call,
 * whether they are new or reused.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.vhtableview.VHBaseAdapter;

import java.util.List;

public class VHTableAdapter implements VHBaseAdapter {
    private Context context;
    private List<String> titleData;
    private List<List<String>> dataList;

    private LayoutInflater inflater;

    public VHTableAdapter(Context context, List<String> titleData, List<List<String>> dataList) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getContentRows() {
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    @Override
    public View getTitleView(int columnPosition, ViewGroup parent) {
        // A header view is inflated fresh on every call and never reused.
        View view = inflater.inflate(R.layout.item_text2, parent, false);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_text);
        tv_title.setVisibility(View.VISIBLE);
        if (columnPosition == 0) {
            tv_title.setText("票面金额(元)");
            // INVISIBLE still reserves this line's space, unlike GONE.
            tv_time.setVisibility(View.INVISIBLE);
        } else {
            tv_title.setText("票据到期日截止");
            tv_time.setVisibility(View.VISIBLE);
            String strsub = titleData.get(columnPosition);
            // Keeps the last ten characters, so a 15-character title keeps characters 5 through
            // 14. Each title past column 0 therefore needs at least ten characters.
            strsub = strsub.substring(strsub.length() - 10, strsub.length());
            tv_time.setText(strsub);
        }
        return view;
    }

    @Override
    public View getTableCellView(int contentRow, int contentColum, View view, ViewGroup parent) {
        if (view == null) {
            view = new TextView(context);
        }
        // A reused cell may come from any position, so the background, padding (in pixels), text,
        // gravity and color are all reapplied.
        view.setBackgroundResource(R.color.white);
        ((TextView) view).setPadding(40, 40, 40, 40);
        // A row shorter than the column count makes get throw; the catch turns that missing cell
        // into empty text.
        try {
            ((TextView) view).setText(dataList.get(contentRow).get(contentColum));
        } catch (Exception e) {
            ((TextView) view).setText("");
        }
        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setTextColor(context.getResources().getColor(R.color.black_333333));

        return view;
    }

    @Override
    public Object getItem(int contentRow) {
        return dataList.get(contentRow);
    }

    /**
     * Row taps are ignored.
     */
    @Override
    public void OnClickContentRowItem(int row, View convertView) {

    }
}
