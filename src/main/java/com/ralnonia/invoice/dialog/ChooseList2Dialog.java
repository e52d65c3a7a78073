/*
 * Shows a centered list of BillTieBean rows where one selectable row can be marked and then
 * confirmed, sending its index to a callback. A row tap stores its index in the shared position
 * field and redraws the list, so the inner adapter moves the selected icon. Rows whose open state
 * is "1" or "2" ignore taps and are drawn grey with a status tag. Pressing confirm with nothing
 * chosen shows a toast and leaves the dialog open. Otherwise it passes the index to the callback
 * and dismisses. The adapter reads the dialog's list and position directly, so the selection lives
 * in one field.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.CusAdapter;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.MyItemListClickListener;
import com.ralnonia.invoice.views.ViewHolder;

import java.util.List;

public class ChooseList2Dialog extends AppCompatDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Function<Integer, Void> function;
    private View rootView;
    /**
     * Index into list of the currently marked row, or -1 while nothing is chosen; the adapter
     * compares each selectable row against it.
     */
    private int position=-1;
    private ListView listView;
    MyAdapter3 adapter;
    /**
     * Kept so the confirm handler has a context for its toast outside init.
     */
    Activity context;

    MyItemListClickListener listener;
    List<BillTieBean> list;

    public ChooseList2Dialog(Activity context, List<BillTieBean> listBeans) {
        super(context, R.style.AlertNoActionBarDim);
        list = listBeans;
        this.context=context;
        init(context);
    }

    public ChooseList2Dialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    public void setListener(MyItemListClickListener listener) {
        this.listener = listener;
    }



    private void init(Activity context) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_list2, null);

        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
        listView = rootView.findViewById(R.id.lv_item);


        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // The adapter is built only for a non-null, non-empty list. With an empty list the
        // ListView has no rows, so no row click can happen and confirm can only show the toast.
        if (adapter == null && list != null && list.size() > 0) {
            adapter = new MyAdapter3(context, list, R.layout.item_layout_select);
            listView.setAdapter(adapter);
        }


        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is centered at 68 percent of the display width, truncated to an int. For
        // example, a 1080-pixel display gives 1080 × 0.68 = 734.4, so the window is 734 pixels
        // wide.
        params.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth()*0.68f);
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
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no row chosen the dialog stays open and only prompts, so the callback never
                // receives -1.
                if (position==-1){
                    Toast.makeText(context,"请选择开户银行",Toast.LENGTH_SHORT).show();
                }else {
                    // The index is handed over before dismiss, because dismiss clears function.
                    function.apply(position);
                    dismiss();
                }
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on rows in state "1" or "2" return early and keep the earlier selection. Because
        // the constant is on the left of equals, a null state falls through to selection.
        String openState = list.get(position).getOpenState();
        if ("1".equals(openState) || "2".equals(openState)) {
            return;
        }
        this.position=position;
        adapter.setChecked(position);
        // Makes the ListView rebuild its rows, so getCustomView redraws every icon against the new
        // position and the check moves from the old row to the new one.
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Inner class so it can read the dialog's list and selected position instead of keeping its
     * own copies.
     */
    public class MyAdapter3 extends CusAdapter<BillTieBean> {
        private Context mcontext;

        public MyAdapter3(Context context, List<BillTieBean> data, int itemLayoutRes) {
            super(context, data, itemLayoutRes);
            this.mcontext = context;
        }

        @Override
        public View getCustomView(int position, View convertView) {
            // Rows come from the dialog's list, the same list object this adapter was constructed
            // with in init.
            BillTieBean data = list.get(position);
            TextView tv_item = ViewHolder.get(convertView, R.id.tv_item);
            ImageView ic_select = ViewHolder.get(convertView, R.id.ic_select);
            TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
            if (data != null && !data.equals("")) {
                tv_item.setText(data.getSdChannelName());
            }
            // OPENSTATE 为空或 3: 可选择
            // OPENSTATE=1: 审核中, 勾按钮灰色
            // OPENSTATE=2: 已通过, 文字绿色, 勾按钮灰色
            if (list.get(position).getOpenState().equals("")||list.get(position).getOpenState().equals("3")) {
                // Only rows in the selectable states are compared with the shared position, so at
                // most one selectable row shows the selected icon.
                if (position==ChooseList2Dialog.this.position){
                    ic_select.setImageResource(R.mipmap.icon_selected);
                }else {
                    ic_select.setImageResource(R.mipmap.icon_unselected);
                }
                tv_status.setVisibility(View.GONE);
                tv_item.setTextColor(mcontext.getResources().getColor(R.color.black_333333));
            } else if (list.get(position).getOpenState().equals("1")) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核中");
                tv_item.setTextColor(mcontext.getResources().getColor(R.color.gray_cccccc));
                tv_status.setTextColor(mcontext.getResources().getColor(R.color.app_color));
                tv_status.setBackgroundResource(R.drawable.shape_yellow_border_4_corner);
                ic_select.setImageResource(R.mipmap.icon_unselected_agray);
            } else if (list.get(position).getOpenState().equals("2")) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已通过");
                tv_item.setTextColor(mcontext.getResources().getColor(R.color.gray_cccccc));
                tv_status.setTextColor(mcontext.getResources().getColor(R.color.green_52C41A));
                tv_status.setBackgroundResource(R.drawable.shape_green_border_4_corner);
                ic_select.setImageResource(R.mipmap.icon_unselected_agray);
            }

            return convertView;
        }

        @Override
        @Nullable
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }


        /**
         * Writes straight into the dialog's position field, the same value onItemClick has just
         * set.
         */
        public void setChecked(int posit){
            ChooseList2Dialog.this.position = posit;
        }

    }

}
