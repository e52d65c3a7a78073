/*
 * Handles a tap on one company offer row: when the screen's recognized bill has a non-empty URL
 * link, it copies that link and the whole bill into the tapped offer, then serializes the offer to
 * JSON and passes it to RealTimeQuotationActivity.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.view.View;

import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.ui.activity.home.RealTimeQuotationActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.aop.SingleClick;

class BillCompanyItemClickListener implements View.OnClickListener {
    final BillCompanyViewBinder binder;
    final PricecommitBean info;

    BillCompanyItemClickListener(BillCompanyViewBinder binder, PricecommitBean bean) {
        this.binder = binder;
        info = bean;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (!StringUtil.isEmpty(binder.activity.bean.getUrlLink())) {
            info.setZhengUrl(binder.activity.bean.getUrlLink());
            info.setBilldetail(binder.activity.bean);
        }
        // The offer is sent even when there is no link; the two fields above are just left as they
        // were.
        binder.activity.toNewActivity(RealTimeQuotationActivity.class, JsonUtils.serialize(info));
    }

}
