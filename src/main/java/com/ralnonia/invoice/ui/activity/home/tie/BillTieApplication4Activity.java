/*
 * Shows an account-opening step screen whose only actions are leaving for MainActivity or fetching
 * the channels available for the enterprise name passed in the intent. A tap on the other-option
 * view calls requestdata, which queries billTieList with that name and the stored token. A
 * non-empty result replaces billTieBean and opens a ChooseList2Dialog over it. Picking a channel
 * with code 1 opens OpenApplicationActivity with that channel's name and code, while any other
 * code shows a two-button prompt whose callback can copy a web address to the clipboard. The back
 * arrow is hidden, so the header's right text is the visible way out.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseList2Dialog;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.MyItemListClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillTieApplication4Activity extends BaseActivity implements MyItemListClickListener {


    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_uppic1)
    ImageView ivUppic1;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    /**
     * Channels from the last non-empty billTieList response; starts as an empty list and is only
     * replaced, never appended to.
     */
    List<BillTieBean> billTieBean;
    ChooseList2Dialog dialog1;
    /**
     * Enterprise name sent as the query filter; overwritten in onCreate, and it becomes null if
     * the launching intent lacks the extra.
     */
    String sdName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_application4);
        ButterKnife.bind(this);
        billTieBean = new ArrayList<>();
        tvHeadTitle.setText("开户申请");
        ivHeadLeft.setVisibility(View.GONE);
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("完成");
        sdName = getIntent().getStringExtra("intent_key_data2");
    }

    @Override
    public void onItemClickClassify(int pos) {
    }

    @OnClick({R.id.tv_headRight, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_headRight:
                // Launches MainActivity and finishes this screen so it does not stay on the back
                // stack.
                toNewActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_other:
                requestdata();
                break;
        }
    }

    private void requestdata() {
        BilltieDoc doc = new BilltieDoc();
        doc.setEnterpriseName(sdName);
        doc.setToken(HttpConfigUtil.getToken());
        // The progress bar shown in onSubscribe is hidden again in both onNext and onError, and
        // the subscription is registered through addDisposable.
        HttpMethods.getInstance()
                .billTieList(doc)
                .subscribe(new MyObserver<List<BillTieBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<BillTieBean> list) {
                        hideProgressBar();
                        // A null or empty response keeps the previous billTieBean and opens no
                        // dialog, so the tap shows only the progress bar.
                        if (list != null && list.size() > 0) {
                            billTieBean = list;
                            if (billTieBean.size() > 0) {
                                jumpactivity();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void jumpactivity() {
        // Reached from onNext only with a non-empty list; an empty or null list would instead open
        // OpenApplicationActivity with no extras.
        if (billTieBean != null && billTieBean.size() > 0) {

            dialog1 = new ChooseList2Dialog(this, billTieBean);
            // The Integer this callback receives is used as an index into billTieBean, the same
            // list the dialog was built from.
            dialog1.setFunction(new Function<Integer, Void>() {
                @Override
                public Void apply(Integer i) {

                    // Channel code 1 continues the application inside the app; any other code, for
                    // example 2 or 0, falls to the prompt below. The name goes under
                    // intent_key_data2 and the numeric code under intent_key_data.
                    if (billTieBean.get(i).getSdChannelCode() == 1) {
                        Intent intent = new Intent(mContext, OpenApplicationActivity.class);
                        intent.putExtra("intent_key_data2", billTieBean.get(i).getSdChannelName());
                        intent.putExtra("intent_key_data", billTieBean.get(i).getSdChannelCode());
                        startActivity(intent);
                    } else {
                        TwoChooseDialog dialog = new TwoChooseDialog(mContext)
                                .setDialogTitle("提示")
                                .setDialogSubTitle("请前往电脑端进行开户操作www.portal.example")
                                .setConfirm("复制链接")
                                .setCancel("关闭")
                                .setTextPurpleColor()
                                .setFunction(new Function<Integer, Void>() {
                                    @Override
                                    public Void apply(Integer input) {
                                        // Only a callback value of 1 copies the address and
                                        // confirms with a toast; any other value does nothing
                                        // here.
                                        if (input == 1) {
                                            AppUtil.addToClipBoard("融易贴", "www.portal.example", mContext);
                                            showToast("复制成功");
                                        }
                                        return null;
                                    }
                                });
                        dialog.show();
                    }
                    return null;
                }
            }).show();
        } else {
            toNewActivity(OpenApplicationActivity.class);
        }
    }
}
