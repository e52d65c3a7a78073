// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner.holder), which no registry serves here.
// Written from the app's use only: one banner page, its views found in initView when it is made.
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
