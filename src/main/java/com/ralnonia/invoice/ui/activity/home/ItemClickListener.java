/*
 * Handles a tap on an account row by posting that row's AccountData on RxBus, so listeners on the
 * bus receive the choice, and then closing the list screen.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.view.View;

import com.ralnonia.invoice.entity.bean.AccountData;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.aop.SingleClick;

class ItemClickListener implements View.OnClickListener {
    final ItemBinder binder;
    final AccountData accountData;

    @SingleClick
    @Override
    public void onClick(View v) {
        RxBus.getInstance().post(accountData);
        // The activity is reached through the binder that created this listener.
        binder.activity.finish();
    }

    ItemClickListener(ItemBinder binder, AccountData accountData) {
        this.binder = binder;
        this.accountData = accountData;
    }
}
