/*
 * Shows a discount quotation's details from a PricecommitBean passed in the intent as JSON:
 * transferee, tax label, amounts, interest days, fees, flaws and the transferee's remark. initView
 * fills the screen once from that bean, and every later action serializes the same bean to the
 * next screen. Clicks open the transferee details or the flaw screen, show a dialog that copies a
 * site address, or, on commit, either prompt for real-name verification or continue to
 * MyDialogUpPicActivity. calculate requests a price calculation, stores the result on the bean and
 * opens SureBillDetailActivity.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.support.design.internal.FlowLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.CalculatePriceBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.doc.wxlogin.PriceCalculateDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.ui.activity.mine.XiaciActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class RealTimeQuotationActivity extends BaseActivity {
    @BindView(R.id.tv_transferee)
    TextView tvTransferee;
    @BindView(R.id.ll_topcontent)
    LinearLayout llTopcontent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_billmoney)
    TextView tvBillmoney;
    @BindView(R.id.tv_jiday)
    TextView tvJiday;
    @BindView(R.id.tv_bishu)
    TextView tvBishu;
    @BindView(R.id.tv_tendeduction)
    TextView tvTendeduction;
    @BindView(R.id.ll_bieshu)
    LinearLayout llBieshu;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_myquotate)
    TextView tvMyquotate;
    @BindView(R.id.ll_list)
    FlowLayout llList;
    @BindView(R.id.tv_request)
    TextView tvRequest;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_transact)
    LinearLayout llTransact;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_opponentNum)
    TextView tvOpponentNum;
    @BindView(R.id.tv_noxiaci)
    TextView tvNoxiaci;
    @BindView(R.id.tv_seexiaci)
    TextView tvSeexiaci;

    LayoutInflater mInflater;
    /**
     * Set in initView and passed, serialized, to the transferee, upload and confirmation screens.
     */
    PricecommitBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_quotate);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        tvHeadTitle.setText("报价详情");
        initView();
    }

    private void initView() {
        // The bean and its string fields are dereferenced without null checks, so the intent must
        // carry a complete quotation.
        bean= JsonUtils.deserialize(getIntentString(), PricecommitBean.class);
        tvTransferee.setText("受让方：" + bean.getTransfereeEntName());
        // A flag of 1 gets the tax-exclusive label, and any other value gets the tax-inclusive
        // label.
        if(bean.getHasTaxationFlag()==1){//不含税
            tvStatus.setText("今日贴现金额(不含税)");
        }
        else {
            tvStatus.setText("今日贴现金额(含税)");
        }
        // Amounts are held in fen (1/100 yuan), so for example a discount amount of 150000 fen is
        // shown as 1500 yuan.
        tvBillmoney.setText("¥" + BillUtil.fenToYuanStr(bean.getDiscountAmount()));
        tvJiday.setText("" + bean.getInterestDays());
        // Fee type 1 shows discountTen and fee type 2 shows fee. Any other value leaves the
        // layout's default text.
        if (bean.getFeeType() == 1) {
            tvTendeduction.setText(BillUtil.fenToYuanStr(bean.getDiscountTen()));
        }
        if (bean.getFeeType() == 2) {
            tvTendeduction.setText(BillUtil.fenToYuanStr(bean.getFee()));
        }
        tvPaymoney.setText(BillUtil.fenToYuanStr (bean.getDiscountInterest()));

        //瑕疵
        String draftFlawVOBean = bean.getFlawData();
        // The two flaw strings are joined with a comma: "A" and "B" give "A,B", a single non-empty
        // string is used alone, and two empty strings give "". Both must be non-null because
        // length() is called on them.
        String draftFlawVOBean1 = bean.getFlawOtherData();
        String attr = "";
        if (draftFlawVOBean.length() > 0 && draftFlawVOBean1.length() > 0) {
            attr = draftFlawVOBean + "," + draftFlawVOBean1;
        } else if (draftFlawVOBean.length() > 0) {
            attr = draftFlawVOBean;
        } else if (draftFlawVOBean1.length() > 0) {
            attr = draftFlawVOBean1;
        }

        if (attr.length() > 0) {
            Arrays.asList(attr.split(","));
        }
        // An empty remark is shown as "无" (none), and the remark must be non-null.
        if(bean.getTransfereeRemark().length()==0){
            tvRequest.setText("无");
        }else {
            tvRequest.setText(bean.getTransfereeRemark());
        }

    }

    @SingleClick
    @OnClick({R.id.tv_myquotate, R.id.tv_seexiaci, R.id.bt_commit, R.id.iv_headLeft, R.id.ll_topcontent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.ll_topcontent:
                toNewActivity(TransfereeActivity.class,JsonUtils.serialize(bean));
                break;
            case R.id.tv_myquotate:
                // The dialog callback receives 1 for the confirm choice, which copies the address
                // to the clipboard and shows a toast; any other value just closes the dialog.
                new TwoChooseDialog(this).setConfirm("复制地址").setCancel("我知道了").setDialogTitle("提示").setDialogSubTitle("请登录www.billportal.example或百度“示例票据”自主上架出售").setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer integer) {
                        if (1 == integer) {
                            AppUtil.addToClipBoard("", "www.billportal.example", mContext);
                            showToast("复制成功");
                        }
                        return null;
                    }
                }).show();
                break;
            case R.id.tv_seexiaci:
                toNewActivity(XiaciActivity.class);
                break;
            case R.id.bt_commit:
                // A realNameVrfy value of 1 shows a prompt whose confirm choice opens
                // PersonAuditActivity. Any other value goes straight on to the upload screen with
                // the serialized bean.
                if (ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getRealNameVrfy() == 1) {
                    final TwoChooseDialog mTwoChooseDialog = new TwoChooseDialog(this);
                    mTwoChooseDialog.setConfirm("去认证").setCancel("我知道了").setDialogTitle("提示").setDialogSubTitle("请先去实名认证").setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer integer) {
                            if (1 == integer) {
                                toNewActivity(PersonAuditActivity.class);
                            }
                            return null;
                        }
                    }).show();
                } else {
                    toNewActivity(MyDialogUpPicActivity.class, JsonUtils.serialize(bean));
                }
                break;
        }
    }

    private void calculate() {
        PriceCalculateDoc doc = new PriceCalculateDoc();
        // The calculation request is built from the quote's auto-apply price id and the bill's
        // expiry date and amount.
        doc.setAutoApplyPriceId(bean.getAutoApplyPriceId())
                .setExpiryDate(bean.getBilldetail().getExpiryDate())
                .setDraftAmount(bean.getBilldetail().getBillMoney1());
        HttpMethods.getInstance().priceCalculate(doc).subscribe(new MyObserver<CalculatePriceBean>() {
            @Override
            protected void onError(ApiException ex) {
                // A failure only hides the progress bar: no message is shown and the user stays on
                // this screen.
                hideProgressBar();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(CalculatePriceBean info) {
                hideProgressBar();
                // For fee type 2 the fee is copied into discountTen, so the next screen can read
                // the deduction from one field whatever the fee type.
                if (info.getFeeType() == 2) {
                    info.setDiscountTen(info.getFee());
                }
                // The calculation result is attached to the bean before serialization, so
                // SureBillDetailActivity receives the quote and its price together.
                bean.setBillprice(info);
                toNewActivity(SureBillDetailActivity.class, JsonUtils.serialize(bean));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
