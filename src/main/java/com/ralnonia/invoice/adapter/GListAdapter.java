/*
 * Lists plain strings as TextViews built in code, with no layout file. code only picks the
 * alignment, and padding and colour are fixed.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnonia.invoice.R;

import java.util.List;

/**
 * Bank names for a GridView. Code 2 (one column) centres each name, code 1 (two columns) starts it
 * at the left.
 */
public class GListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> names;
    private int code;

    public GListAdapter(Context context, List<String> names, int code) {
        mContext = context;
        this.names = names;
        this.code = code;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to TextView, which holds because this adapter creates no other
        // kind.
        TextView tv = convertView == null ? new TextView(mContext) : (TextView) convertView;
        // Style is applied on every call, so recycled and new rows look the same.
        tv.setPadding(20, 16, 20, 16);
        // Any code other than 2, not only 1, gives start alignment.
        tv.setGravity(code == 2 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        tv.setText(names.get(position));
        return tv;
    }
}
