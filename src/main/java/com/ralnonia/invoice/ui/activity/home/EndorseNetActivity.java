/*
 * Shows a 30-minute countdown and the details of an endorsement order that arrives in the intent
 * as JSON. The user can copy the endorsee's bank details, confirm the endorsement with a network
 * call, open the order detail screen or go back to the main screen. initView deserializes the
 * order into the shared field info, fills the views and sets isBeishu by whether the order has a
 * HisAccount. onViewClicked reads both fields later, so initView must run before any click is
 * handled. A successful sureendorse call opens MainActivity and closes this screen.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.SureOrderEndorseBean;
import com.ralnonia.invoice.entity.doc.SureOrderEndorseDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.order.CommitOrderDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetail2Activity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

public class EndorseNetActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_time_down)
    CountdownView tvTimeDown;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_bankcard_num)
    TextView tvBankcardNum;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_company1)
    TextView tvCompany1;
    @BindView(R.id.tv_bankname1)
    TextView tvBankname1;
    @BindView(R.id.tv_bankcard_num1)
    TextView tvBankcardNum1;
    @BindView(R.id.tv_bank_num1)
    TextView tvBankNum1;
    @BindView(R.id.tv_billnum)
    TextView tvBillnum;
    @BindView(R.id.tv_billmoney)
    TextView tvBillmoney;
    @BindView(R.id.tv_acceptor)
    TextView tvAcceptor;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_seeorder)
    TextView tvSeeorder;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.ll_qititle)
    LinearLayout llQititle;
    @BindView(R.id.ll_companyqiye)
    LinearLayout ll_companyqiye;
    /**
     * True only when the order carries a HisAccount, set in initView; it decides whether tv_trade
     * asks for confirmation and calls sureendorse or just returns to MainActivity.
     */
    private boolean isBeishu = false;
    /**
     * Countdown length in milliseconds: 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    long finalTime = 30 * 60 * 1000;
    /**
     * Order read once from the intent in initView; the copy, trade (through sureendorse) and
     * see-order handlers all read from it.
     */
    CommitOrderDoc info;
HomeBillRecognizeBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // required view and fails if the id is not in the content view.
        setContentView(R.layout.activity_sure_billdetail_finish);
        ButterKnife.bind(this);
        tvHeadTitle.setText("网银背书");
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("完成");
        // Runs after bind because it writes into the bound view fields.
        initView();
    }

    private void initView() {
        info = JsonUtils.deserialize(getIntentString(), CommitOrderDoc.class);

        // The listener is registered with finalTime as its interval and does nothing in its
        // callback; the visible countdown is started below from the same value.
        tvTimeDown.setOnCountdownIntervalListener(finalTime, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {

            }
        });
        Log.e("info", info.toString());
        tvTimeDown.start(finalTime);
        tvCompany.setText(info.getEndorseName());//被背书单位
        tvBankname.setText(info.getOpenEndorseBank());//被背书单位开户银行
        tvBankcardNum.setText(info.getEndorseNo());//被背书单位银行账号
        tvBankNum.setText(info.getOpenEndorseBankNo());//被背书单位开户行行号
        tvBillnum.setText(info.getBillNo());//票据账号
        tvBillmoney.setText(BillUtil.fenToYuanStr(info.getBillMoney()) + "元");//票面金额
        tvAcceptor.setText(info.getAcceptorOpenBankName());//承兑行
        tvEndtime.setText(info.getDutDate());//到期时间
        // With a HisAccount, the second account block is shown and filled, tv_trade keeps its
        // layout text and isBeishu becomes true; without one, both account layouts are hidden,
        // tv_status is shown and tv_trade is relabelled. tvTrade is made visible in both branches.
        if (info.getHisAccount() != null) {
            ll_companyqiye.setVisibility(View.VISIBLE);
            llQititle.setVisibility(View.VISIBLE);
            tvCompany1.setText(info.getHisAccount().getAccountFullName());//收票单位
            tvBankname1.setText(info.getHisAccount().getOpenBankName());//收票单位开户银行
            tvBankcardNum1.setText(info.getHisAccount().getBankcard());//收票单位银行账号
            tvBankNum1.setText(info.getHisAccount().getOpenBankNumber());//收票单位开户行行号
            tvTrade.setVisibility(View.VISIBLE);
            isBeishu = true;
            tvTitle1.setText("资方收票户");
        } else {
            ll_companyqiye.setVisibility(View.GONE);
            llQititle.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tvTrade.setVisibility(View.VISIBLE);
            isBeishu = false;
            tvTrade.setText("继续交易");
        }
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_headRight, R.id.tv_copy, R.id.tv_trade, R.id.tv_seeorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            // Opens MainActivity and finishes this screen; the tv_trade path without a HisAccount
            // does the same.
            case R.id.tv_headRight:
                toNewActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_copy:
                // Copies four endorsee fields joined by commas in the order name, account number,
                // bank number, bank name, which differs from the order in which they are
                // displayed.
                AppUtil.addToClipBoard("示例应用复制", info.getEndorseName() + "," + info.getEndorseNo() + "," + info.getOpenEndorseBankNo() + "," + info.getOpenEndorseBank(), mContext);
                showToast("复制成功");
                break;
            case R.id.tv_trade:
                if (isBeishu)
                    new TwoChooseDialog(mContext).setDialogTitle("提示").setDialogSubTitle("是否确认背书？").setConfirm("确定").setCancel("取消").setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer o) {
                            // Only the value 1 from the dialog triggers the endorsement; any other
                            // value does nothing.
                            if (o == 1)
                                sureendorse();
                            return null;
                        }
                    }).show();
                else {
                    toNewActivity(MainActivity.class);
                    finish();
                }
                break;
            case R.id.tv_seeorder:
                // Opens the detail screen for this order's detail id; unlike the other navigation
                // paths, this screen stays open.
                toNewActivity( BillDetail2Activity.class,info.getAutoApplyOrderDetailId());
                break;
        }
    }
    private void sureendorse() {
        // The request carries only the order detail id taken from info.
        SureOrderEndorseDoc doc = new SureOrderEndorseDoc();
        doc.setAutoApplyOrderDetailId(info.getAutoApplyOrderDetailId());
        HttpMethods.getInstance().sureOrderEndorse(doc)
                .subscribe(new MyObserver<SureOrderEndorseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress bar shows as soon as the call is subscribed, and the
                        // disposable is handed to addDisposable.
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SureOrderEndorseBean billDetailRData) {
                        // The response body is not read; success only hides progress, opens
                        // MainActivity and closes this screen.
                        hideProgressBar();
                        toNewActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // A toast appears only when ex.isSuccess() is false; otherwise the error
                        // just hides the progress bar.
                        if (!ex.isSuccess())
                            showToast(ex.getShowMsg());
                    }
                });
    }
}
