/*
 * Binds one account row for the adapter by showing the row's node name and attaching a click
 * listener that carries that row's data.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.AccountData;
import com.ralnonia.invoice.util.function.Function3;

class ItemBinder implements Function3<AccountData, View, Integer, Void> {

    final BankSelectAccountActivity activity;

    ItemBinder(BankSelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void apply(AccountData accountData, View v, Integer integer) {
        TextView tvBankName = (TextView) v.findViewById(R.id.tv_bankname);
        tvBankName.setText(accountData.getNodeName());
        View itemView = v.findViewById(R.id.ll_container);
        // A new listener is made on every bind, so a recycled view always reports the row it
        // currently shows.
        itemView.setOnClickListener(new ItemClickListener(this, accountData));
        return null;
    }
}
