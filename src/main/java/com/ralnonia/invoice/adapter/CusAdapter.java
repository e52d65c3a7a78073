/*
 * Base ListView adapter: getView inflates itemLayoutRes only when no recycled row is offered, then
 * passes the row to getCustomView to fill. Each position doubles as its item id.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over list: rows inflate itemLayoutRes once and subclasses fill them in
 * getCustomView.
 */
public abstract class CusAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Subclasses read items from this field directly; it is the caller's list, not a copy.
     */
    protected List<T> list;
    private int itemLayoutRes;

    public CusAdapter(Context context, List<T> list, int itemLayoutRes) {
        this.context = context;
        this.list = list;
        this.itemLayoutRes = itemLayoutRes;
    }

    public abstract View getCustomView(int position, View convertView);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation, so getCustomView must reset every value it sets.
            convertView = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        }
        return getCustomView(position, convertView);
    }
}
