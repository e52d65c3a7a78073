/*
 * Fills one row per BillTieBean with that entry's channel name. CusAdapter supplies the list, the
 * context and the row layout from the constructor. getCustomView fills the row view it is given
 * and returns that same view.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.views.ViewHolder;

import java.util.List;

public class MyAdapter2 extends CusAdapter<BillTieBean> {


    public MyAdapter2(Context context, List<BillTieBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public View getCustomView(int position, View itemView) {


        BillTieBean data = list.get(position);


        TextView tv_item = ViewHolder.get(itemView, R.id.tv_item);


        // A null entry leaves tv_item with whatever text it already held.
        if (data != null) {
            if (!data.equals("")) {
                tv_item.setText(data.getSdChannelName());
            }
        }
        return itemView;
    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array, so no autofill options are given.
        return new CharSequence[0];
    }
}
