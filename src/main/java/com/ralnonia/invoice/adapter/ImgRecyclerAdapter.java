/*
 * Shows a grid or list of image URLs, each row with a thumbnail and a delete icon. Rows are
 * inflated from item_rv_img, and each row's picture is loaded with Glide. Tapping the picture
 * opens PicView1Activity with that URL and its index. Tapping the delete icon passes the index and
 * URL to the ListenerDeleteItem set by the caller. The adapter holds the caller's list itself, so
 * any change to that list changes what the adapter reads.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.interfate.ListenerDeleteItem;
import com.ralnonia.invoice.ui.activity.PicView1Activity;

import java.util.List;

public class ImgRecyclerAdapter extends RecyclerView.Adapter<ImgRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This field is the very list given to the constructor, so item count and URLs follow any
     * edits the caller makes to it.
     */
    private List<String> mUrl = null;
    private Context mcontext;
    /**
     * setListener must run before any delete icon is tapped, because the delete click calls this
     * field without a null check.
     */
    private ListenerDeleteItem listener;

    public void setListener(ListenerDeleteItem listener) {
        this.listener = listener;
    }

    public ImgRecyclerAdapter(Context context, List<String> urls) {
        mInflater = LayoutInflater.from(context);
        mcontext = context;
        mUrl = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_img, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Loads the URL at the bound position into the row's thumbnail.
        Glide.with(mcontext).load(mUrl.get(position))
                .into(holder.ivImage);
        // Both click handlers capture the position from bind time. If the list shifts and the row
        // is not rebound, a tap uses that old index.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, PicView1Activity.class);
                // Passes the URL and its index, for example index 2 for the third image, under the
                // two intent keys.
                intent.putExtra("intent_key_data", mUrl.get(position));
                intent.putExtra("intent_key_data1", position);
                mcontext.startActivity(intent);
            }
        });
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The adapter does not remove the item itself. Removing it and refreshing the list
                // is left to the listener.
                listener.listener(position,mUrl.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUrl.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_img);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }

}
