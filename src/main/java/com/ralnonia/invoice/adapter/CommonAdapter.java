/*
 * Shows any raw List in a RecyclerView with a single view type: function gives the row layout id
 * and function3 does all binding. setData keeps the caller's list itself rather than a copy, so
 * later edits to that list need a notify call to appear.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a plain list: every row inflates the layout from function and is filled by function3
 * with (item, row view, position).
 */
public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.Holder> {
    private Context mContext;
    private List mData = new ArrayList();
    private Function<Void, Integer> function;
    private Function3 function3;

    public CommonAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list would fail in getItemCount, which reads its size.
     */
    public CommonAdapter setData(List data) {
        mData = data;
        notifyDataSetChanged();
        return this;
    }

    public CommonAdapter setFunction(Function<Void, Integer> function) {
        this.function = function;
        return this;
    }

    public CommonAdapter setFunction3(Function3 function3) {
        this.function3 = function3;
        return this;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // function.apply(null) runs for every new holder, and its result must be a layout resource
        // id.
        return new Holder(LayoutInflater.from(mContext).inflate(function.apply(null), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        // The list is raw, so function3 gets the element with no type check here.
        function3.apply(mData.get(position), holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
