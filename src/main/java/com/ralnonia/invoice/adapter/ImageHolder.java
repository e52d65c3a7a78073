/*
 * Binds one HomeBeanerBean to a banner page. It loads the entry's picture URL into an ImageView
 * with Glide and makes a tap open a web page screen. The link type picks the screen, and the
 * entry's content and title go to that screen as extras. The context comes from the constructor
 * and is used both for Glide and for starting the screen.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.HomeBeanerBean;
import com.ralnonia.invoice.ui.activity.WebView1Activity;
import com.ralnonia.invoice.ui.activity.WebViewActivity;

public class ImageHolder extends Holder<HomeBeanerBean> {

    private ImageView imageView;
    private Context mContext;

    public ImageHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void updateUI(final HomeBeanerBean data) {
        // Glide.with is tied to the stored context, so the image load follows that context's
        // lifecycle.
        Glide.with(mContext).load(data.getPicUrl()).into(imageView);

        // updateUI sets a new listener each time it runs, replacing the old one, so a tap always
        // acts on the data bound most recently.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link type 3 opens nothing, so the tap is ignored.
                if (data.getHrefType() == 3) { //无点击动作

                } else if (data.getHrefType() == 2) {
                    Intent intent = new Intent(mContext, WebView1Activity.class);
                    // Both branches use the same two keys: content under intent_key_data and title
                    // under intent_key_data1.
                    intent.putExtra("intent_key_data", data.getContent());
                    intent.putExtra("intent_key_data1", data.getTitle());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("intent_key_data", data.getContent());
                    intent.putExtra("intent_key_data1", data.getTitle());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
