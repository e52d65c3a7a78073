/*
 * Draws strings as TextViews built in code, each a quarter of screenWidth wide; for example, 1080
 * px gives 270 px cells, so four fit across. persition marks the highlighted cell. setPersition
 * only stores the new index, so the caller must call notifyDataSetChanged before the colour moves.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnonia.invoice.R;

import java.util.List;

/**
 * Tab-like cells of a HorizontalListView, a quarter of the screen wide each; the cell at persition
 * is drawn in the app colour.
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private Context mContext;
    private int screenWidth;
    private List<String> titles;
    private int persition;

    public HorizontalListViewAdapter(Context context, int screenWidth, List<String> titles, int persition) {
        mContext = context;
        this.screenWidth = screenWidth;
        this.titles = titles;
        this.persition = persition;
    }

    public void setPersition(int persition) {
        this.persition = persition;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView == null ? new TextView(mContext) : (TextView) convertView;
        // Integer division drops any remainder; for example, 1082 / 4 gives 270.
        tv.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER);
        tv.setText(titles.get(position));
        // Colour is set on every call, so a recycled cell does not keep an old highlight.
        tv.setTextColor(mContext.getResources().getColor(position == persition ? R.color.app_color : R.color.black_333333));
        return tv;
    }
}
