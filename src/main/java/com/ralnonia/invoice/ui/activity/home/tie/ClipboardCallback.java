/*
 * Dialog callback for the results screen: when the dialog reports choice 1 it copies the site
 * address to the clipboard and shows a success toast; any other choice does nothing.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.function.Function;

class ClipboardCallback implements Function<Integer, Void> {
    final BillTieCalculateResultActivity activity;

    ClipboardCallback(BillTieCalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void apply(Integer integer) {
        if (1 == integer) {
            AppUtil.addToClipBoard("", "www.billhub.example", activity.mContext);
            activity.showToast("复制成功");
        }
        return null;
    }
}
