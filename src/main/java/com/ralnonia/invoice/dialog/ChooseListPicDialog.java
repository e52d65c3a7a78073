/*
 * Shows a full-width bottom sheet for bill images. ButterKnife fills its views, and its
 * RecyclerView displays the image paths in murl through ImgRecyclerAdapter. init inflates the
 * layout, makes it the content view and binds the annotated fields, and only then configures
 * rvList, which needs the bound view. Clicks on the front-add, front-delete, back-add and commit
 * views reach onViewClicked through the @OnClick binding. onItemClick sends a row index to the
 * listener set with setListener and then closes.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.ImgRecyclerAdapter;
import com.ralnonia.invoice.adapter.MyAdapter2;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.MyItemListClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseListPicDialog extends AppCompatDialog implements AdapterView.OnItemClickListener {

    private Function<Integer, Void> function;
    private View rootView;

    @BindView(R.id.iv_billfront)
    ImageView ivBillfront;
    @BindView(R.id.iv_billfrontadd)
    ImageView ivBillfrontadd;
    @BindView(R.id.iv_billfrontdel)
    ImageView ivBillfrontdel;
    @BindView(R.id.iv_billbackadd)
    ImageView ivBillbackadd;
    @BindView(R.id.rl_front)
    RelativeLayout rlFront;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private LinearLayoutManager mLayoutManager;

    private ListView listView;
    MyAdapter2 adapter;

    MyItemListClickListener listener;
    List<BillTieBean> list;
    /**
     * Image paths given to ImgRecyclerAdapter when the dialog is built; the list starts empty.
     */
    private List<String> murl = new ArrayList<>();
    private ImgRecyclerAdapter mAdapter;

    public ChooseListPicDialog(Activity context, List<BillTieBean> listBeans) {
        super(context, R.style.AlertNoActionBarDim);
        list = listBeans;
        init(context);
    }

    public ChooseListPicDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    public void setListener(MyItemListClickListener listener) {
        this.listener = listener;
    }

    private void init(Activity context) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_upload_pics, null);
        ImageView iv = rootView.findViewById(R.id.iv_billfrontadd);

        setContentView(rootView);
        // This must come after setContentView and before any use of rvList, because the @BindView
        // fields stay null and the @OnClick handler stays unattached until this call.
        ButterKnife.bind(this, rootView);
        // A LinearLayoutManager built from only a context lays items out vertically.
        mLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new ImgRecyclerAdapter(context, murl);
        rvList.setAdapter(mAdapter);


        Window window = getWindow();
        // The window is anchored to the bottom, is as wide as the activity's display and wraps its
        // content in height.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the row index on and closes; setListener must have been called first.
        listener.onItemClickClassify(position);

        dismiss();
    }

    @SingleClick
    @OnClick({R.id.iv_billfrontadd, R.id.iv_billfrontdel, R.id.iv_billbackadd, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_billfrontadd:

                break;
            case R.id.iv_billfrontdel:

                break;
            case R.id.iv_billbackadd:

                break;
            case R.id.tv_commit:

                break;
        }
    }
}
