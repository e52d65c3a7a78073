/*
 * Shows a full-width bottom sheet listing BillTieBean rows, forwards the tapped row's index to a
 * MyItemListClickListener, then closes. The constructor builds the list and registers this class
 * for row and cancel clicks. setListener must be called before the dialog is shown, because
 * onItemClick calls the listener directly. The Function callback set through setFunction is
 * cleared whenever the dialog closes.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.MyAdapter2;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.MyItemListClickListener;

import java.util.List;

public class ChooseListDialog extends AppCompatDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Function<Integer, Void> function;
    private View rootView;

    private ListView listView;
    MyAdapter2 adapter;

    MyItemListClickListener listener;
    List<BillTieBean> list;

    public ChooseListDialog(Activity context, List<BillTieBean> listBeans) {
        super(context, R.style.AlertNoActionBarDim);
        list = listBeans;
        init(context);
    }

    public ChooseListDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    public void setListener(MyItemListClickListener listener) {
        this.listener = listener;
    }



    private void init(Activity context) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_list1, null);

        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        listView = rootView.findViewById(R.id.lv_item);


        tv_cancel.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // The adapter and its rows exist only for a non-empty list; a null or empty list shows
        // just the cancel view and allows no item clicks.
        if (adapter == null && list != null && list.size() > 0) {
            adapter = new MyAdapter2(context, list, R.layout.item_layout1);
            listView.setAdapter(adapter);
        }


        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        Window window = getWindow();
        // The window is anchored to the bottom, is as wide as the activity's display and wraps the
        // list in height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getWindowManager().getDefaultDisplay().getWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        function = null;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so it is the one id handled here.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView position is passed on unchanged and matches the index in list, since no
        // header views are added. The dialog closes right after, so one tap gives exactly one
        // selection.
        listener.onItemClickClassify(position);

        dismiss();
    }
}
