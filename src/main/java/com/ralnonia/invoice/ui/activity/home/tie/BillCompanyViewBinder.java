/*
 * Fills one row of the company offer list using three pieces of shared activity state: its isBest
 * flag, its request's sort flag and the size of its company list. Only the edge row gets markers.
 * That row is the first when the sort flag is 0 and the last otherwise. It shows tv_nogold, and
 * also tv_best when isBest is false, while every other row hides both. It then writes the rate or
 * fee, the company name and the discount amount, and attaches a click listener bound to this row's
 * offer.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ViewHolder;

class BillCompanyViewBinder implements Function3<PricecommitBean, View, Integer, Void> {
    final BillTieCalculateResultActivity activity;

    BillCompanyViewBinder(BillTieCalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void apply(final PricecommitBean info, View v, final Integer pos) {
        LinearLayout ll_item = (LinearLayout) ViewHolder.get(v, R.id.ll_item);
        TextView tv_best = (TextView) ViewHolder.get(v, R.id.tv_best);
        TextView tv_nogold = (TextView) ViewHolder.get(v, R.id.tv_nogold);
        TextView tv_bankname = (TextView) ViewHolder.get(v, R.id.tv_bankname);
        TextView tv_tie_rate = (TextView) ViewHolder.get(v, R.id.tv_tie_rate);
        TextView tv_tie_money = (TextView) ViewHolder.get(v, R.id.tv_tie_money);
        // With isBest true, tv_best is hidden on all rows; for example, with sort flag 1 and three
        // companies, only pos 2 shows tv_nogold.
        if (activity.isBest) {
            tv_best.setVisibility(View.GONE);
            if (activity.dto.getSortFlag() == 0) {
                if (pos == 0) {
                    tv_nogold.setVisibility(View.VISIBLE);
                } else {
                    tv_nogold.setVisibility(View.GONE);
                }

            } else {
                if (activity.commpanylist != null && pos == activity.commpanylist.size() - 1) {
                    tv_nogold.setVisibility(View.VISIBLE);
                } else {
                    tv_nogold.setVisibility(View.GONE);
                }
            }
        } else {
            if (activity.dto.getSortFlag() == 0) {
                if (pos == 0) {
                    tv_best.setVisibility(View.VISIBLE);
                    tv_nogold.setVisibility(View.VISIBLE);
                } else {
                    tv_nogold.setVisibility(View.GONE);
                    tv_best.setVisibility(View.GONE);
                }
            } else {
                if (activity.commpanylist != null && pos == activity.commpanylist.size() - 1) {
                    tv_best.setVisibility(View.VISIBLE);
                    tv_nogold.setVisibility(View.VISIBLE);
                } else {
                    tv_nogold.setVisibility(View.GONE);
                    tv_best.setVisibility(View.GONE);
                }

            }

        }
        // Fee type 1 shows discountTen and type 2 shows fee, both formatted by
        // BillUtil.fenToYuanStr; any other type leaves the rate text unchanged.
        if (info.getFeeType() == 1) {
            tv_tie_rate.setText(BillUtil.fenToYuanStr(info.getDiscountTen()) + "元");
        } else if (info.getFeeType() == 2) {
            tv_tie_rate.setText(BillUtil.fenToYuanStr(info.getFee()) + "元");
        }
        tv_bankname.setText(info.getTransfereeEntName());
        tv_tie_money.setText(BillUtil.fenToYuanStr(info.getDiscountAmount()) + "元");
        // A new listener is made on each bind, so a tap opens the offer most recently bound to
        // this view.
        ll_item.setOnClickListener(new BillCompanyItemClickListener(this, info));
        return null;

    }
}
