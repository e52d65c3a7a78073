/*
 * Shows a confirmation screen for a bill transaction that is built from a PricecommitBean passed
 * in as JSON. The user enters a 30-character bill number and picks a company account, which
 * arrives as a HisAccount event. The user may also route part of the payment to other bank cards
 * returned by OtherSet2Activity, and refresh() then recomputes the remaining amount and the
 * per-bill rate. On commit a CommitOrderDoc is posted, and the server's endorsement fields are
 * copied onto it before it is forwarded to EndorseNetActivity. The shared fields info, hisType,
 * hisAccount, mlist, otherpay and editziding carry state between these steps, and initView must
 * fill info before anything else reads it.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.CommitOrderBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.entity.doc.order.CommitOrderDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 确认交易
 */

public class SureBillDetailActivity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_billnum)
    EditText tvBillnum;
    @BindView(R.id.et_billmoney)
    TextView etBillmoney;
    @BindView(R.id.et_campany)
    TextView etCampany;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_shui)
    TextView tvShui;
    @BindView(R.id.tv_jdata)
    TextView tvJdata;
    @BindView(R.id.tv_tenwan_rate)
    TextView tvTenwanRate;
    @BindView(R.id.tv_ziding)
    TextView tvZiding;
    @BindView(R.id.tv_kouxi)
    TextView tvKouxi;
    @BindView(R.id.tv_payfee)
    TextView tvPayfee;
    @BindView(R.id.tv_tiemoney)
    TextView tvTiemoney;
    @BindView(R.id.tv_otherpay)
    TextView tvOtherpay;
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.tv_account1)
    TextView tv_account1;
    @BindView(R.id.tv_account2)
    TextView tv_account2;
    private long tiemoney = 0;
    /**
     * Amount routed to other bank cards, converted with BillUtil.yuanStrToFen in refresh(). Commit
     * is refused while it is not below the bill's discount amount.
     */
    long otherpay = 0;
    /**
     * Price and bill data deserialized from the intent in initView(). Every later step reads it.
     */
    PricecommitBean info;
    CommitOrderDoc doc;
    HisAccount hisAccount;
    /**
     * Bank cards chosen on OtherSet2Activity. The list starts empty and is replaced on a RESULT_OK
     * return. commitdata() turns each entry into a ZYBankCardInfo.
     */
    List<BankcardInfo> mlist;
    @BindView(R.id.ll_companyaccount)
    LinearLayout ll_companyaccount;
    @BindView(R.id.tv_companyaccount)
    TextView tv_companyaccount;
    @BindView(R.id.tv_set1)
    TextView tv_set1;
    /**
     * Value sent as discountTenDefine. It starts as the server's discountTen and is overwritten
     * with the recomputed rate each time refresh() runs.
     */
    String editziding;
    /**
     * Commit gate: 0 blocks submission with a prompt to choose a company account. It becomes 1
     * once an account event arrives or when initView finds the state pair that hides the account
     * picker.
     */
    int hisType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_billdetail);
        // Binding must happen before initView(), which writes into the bound views. mlist is
        // created here so commitdata() can call size() even if no cards were ever chosen.
        ButterKnife.bind(this);
        mlist = new ArrayList<>();
        tvHeadTitle.setText("确认交易");
        initView();
        getRxBus();
    }

    private void getRxBus() {
        // Listens for HisAccount events. A null event is stored but does not touch the screen or
        // unlock the commit gate.
        doSubscribe(HisAccount.class, new Consumer<HisAccount>() {
            @Override
            public void accept(HisAccount hisAccount) throws Exception {
                SureBillDetailActivity.this.hisAccount = hisAccount;
                if (SureBillDetailActivity.this.hisAccount != null)
                    refreshData(SureBillDetailActivity.this.hisAccount);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error the method calls itself and registers a fresh subscriber, so account
                // selections made afterwards still reach this screen.
                getRxBus();
            }
        });
    }

    private void refreshData(HisAccount his) {
        // Unlocks the commit gate in onViewClicked.
        hisType = 1;
        ll_companyaccount.setVisibility(View.VISIBLE);
        String bankcard = his.getBankcard();
        // Keeps only the last four digits of the card. The card number must have at least four
        // characters, because there is no length check here, unlike in refresh().
        bankcard = bankcard.substring(bankcard.length()-4, bankcard.length());
        tv_account1.setVisibility(View.VISIBLE);
        tv_account2.setVisibility(View.GONE);
        tv_companyaccount.setText(his.getAccountFullName() + " (" + his.getOpenBankName() + "-尾号" + bankcard + ")");
    }
    private void initView() {
        info = JsonUtils.deserialize(getIntentString(), PricecommitBean.class);
        // When the transfer state is 4 and the bill state is 2, the company-account picker is
        // hidden and the gate is opened. In that case hisAccount may stay null, and commitdata()
        // then sends no publicAccountId.
        if (info.getTransferEndorseInfo().getYqzlState() ==4&&info.getTransferEndorseInfo().getYqzlBillState() ==2){
            tv_set1.setVisibility(View.GONE);
            hisType = 1;
        }else {
            tv_set1.setVisibility(View.VISIBLE);
        }
        // A bill number present in the data is prefilled. Otherwise the user must type one before
        // commit.
        if (info.getBilldetail().getBillNo() != null)
            tvBillnum.setText(info.getBilldetail().getBillNo());
        etBillmoney.setText(BillUtil.fenToWanStr(info.getBilldetail().getBillMoney1()) + "万元");
        etCampany.setText(info.getBilldetail().getFullName());
        tvEndtime.setText(info.getBilldetail().getExpiryDate() + " "+info.getCalendarInfo().getWeekDesc());
        if (info.getHasTaxationFlag() == 1)
            tvShui.setText("含税");
        else
            tvShui.setText("不含税");
        // tvTiemoney and tvPayfee both start at the discount amount, because nothing goes to other
        // cards yet. refresh() later replaces tvPayfee with the reduced amount.
        tvTiemoney.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountAmount()) + "元");
        editziding = info.getBillprice().getDiscountTen()+"";
        tvJdata.setText(info.getBillprice().getInterestDays() + "天(调整" + info.getBillprice().getAdjustDays() + "天)");
        tvTenwanRate.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountTen()) + "元");
        tvZiding.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountTen()) + "元");
        tvKouxi.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountInterest()) + "元");
        tvPayfee.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountAmount()) + "元");
        // Stays at zero until other cards are chosen and refresh() sets the entered amount.
        tvOtherpay.setText("0元");
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_set, R.id.bt_commit,R.id.tv_set1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_set:
                Intent intent = new Intent(mContext, OtherSet2Activity.class);
                // The request code 1001 is the one onActivityResult checks before it reads the
                // returned card list.
                startActivityForResult(intent, 1001);
                break;
            case R.id.bt_commit:
                // Checks run in this order and only the first failure is shown: bill number empty,
                // bill number not exactly 30 characters, no company account, other-card amount too
                // large.
                if (tvBillnum.getText().toString().length() == 0) {
                    showToast("请输入票号");
                } else if (tvBillnum.getText().toString().length() != 30)  {
                    showToast("请输入正确的票号");
                }else if (hisType ==0){
                    showToast("请选择企业账户");
                }else if (info.getBillprice().getDiscountAmount()<=otherpay){
                    showToast("对公金额不能小于0");
                }
                else {
                    commitdata();
                }
                break;
            case R.id.tv_set1:
                toNewActivity(CompanyAccoutActivity.class);
                break;
        }
    }

    private void commitdata() {
        doc = new CommitOrderDoc();
        doc.setBillNo(tvBillnum.getText().toString())
                .setCompanyId(info.getTransfereeEntMemberId())
                .setAutoApplyPriceId(info.getAutoApplyPriceId())
                .setBillFrontUrl(info.getZhengUrl())
                .setBillMoney(info.getBilldetail().getBillMoney1())
                .setDutDate(info.getBilldetail().getExpiryDate())
                .setAcceptorOpenBankName( info.getBilldetail().getFullName())
                .setAcceptorOpenBankNode(info.getBilldetail().getBankCode())
                .setEndorseInfoId(info.getTransferEndorseInfo().getId())
                .setDiscountTenDefine(editziding)
                .setImageUrls(info.getMUrls())
        ;
        // Only an account received through the event subscription is sent. The gate opened by
        // initView alone leaves this id unset.
        if (hisAccount != null) {
            doc.setPublicAccountId(hisAccount.getId());
        }
        if (mlist.size() > 0) {
            List<CommitOrderDoc.ZYBankCardInfo> infolist = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                CommitOrderDoc.ZYBankCardInfo info = new CommitOrderDoc.ZYBankCardInfo();
                // Each card's money string is converted with BillUtil.yuanStrToFen before it is
                // sent as the payee amount.
                long money = BillUtil.yuanStrToFen(mlist.get(i).getMoney());
                info.setBankCardNo(mlist.get(i).getBankcardNo())
                        .setPayeeAmount(money);
                // Only a single card gets an explicit otherPayPercent of 100. With several cards
                // no percent is set.
                if (mlist.size()==1)
                    info.setOtherPayPercent("100");
                infolist.add(info);
            }
            doc.setBankCardInfoList(infolist);
        }
        HttpMethods.getInstance()
                .commitOrder(doc)
                .subscribe(new MyObserver<CommitOrderBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // The progress bar is hidden on every error, but a toast is shown only
                        // when the exception does not report success.
                        if (!ex.isSuccess()) {
                            showToast(ex.getShowMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommitOrderBean o) {
                        hideProgressBar();
                        if (o != null) {
                            // The same doc that was posted is reused. The server's order id and
                            // endorsement details are added, together with the chosen account, so
                            // EndorseNetActivity receives one combined JSON payload.
                            doc.setAutoApplyOrderDetailId(o.getAutoApplyOrderDetailId())
                                    .setEndorseNo(o.getEndorseNo())
                                    .setEndorseName(o.getEndorseName())
                                    .setOpenEndorseBank(o.getOpenEndorseBank())
                                    .setOpenEndorseBankNo(o.getOpenEndorseBankNo())
                                    .setHisAccount(hisAccount);
                            toNewActivity(EndorseNetActivity.class, JsonUtils.serialize(doc));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The list is replaced only on RESULT_OK. On any other result the earlier list is
                // kept.
                mlist = JsonUtils.deserialize(data.getStringExtra("intent_key_data"), new TypeToken<List<BankcardInfo>>() {
                }.getType());
            }
            // A null or empty list hides the account section. A non-empty list shows it, whether
            // it is new or kept from before.
            if (mlist != null && mlist.size() > 0) {
                ll_account.setVisibility(View.VISIBLE);
                // The amount is re-read and refresh() is run only when result data exists. A
                // cancel without data leaves the previous figures shown.
                if (data != null) {
                    String ziding = data.getStringExtra("intent_key_data1");
                    refresh(mlist, ziding);
                }
            } else
                ll_account.setVisibility(View.GONE);
        }
    }

    private void refresh(List<BankcardInfo> mlist, String ziding) {
        tvOtherpay.setText(ziding + "元");
        // The entered text is the amount for the other cards. It also feeds the commit check in
        // onViewClicked.
        otherpay = BillUtil.yuanStrToFen(ziding);
        BigDecimal billmoney = new BigDecimal(info.getBilldetail().getBillMoney1());
        BigDecimal tiexian = new BigDecimal(info.getBillprice().getDiscountAmount());
        // The multiplier 10000*1000 = 10,000,000 scales the share of the bill not covered by the
        // remaining amount into the rate figure computed below.
        BigDecimal wanDecimal = new BigDecimal(10000*1000);
        BigDecimal otherdecimal = new BigDecimal(otherpay);
        // The amount left for the public account is the discount amount minus what goes to other
        // cards.
        BigDecimal duigong = tiexian.subtract(otherdecimal);
        // rate per 100,000 yuan (in fen) derived from the remaining public-account amount
        BigDecimal zidingdecimal = billmoney.subtract(duigong).multiply(wanDecimal).divide(billmoney,0, BigDecimal.ROUND_HALF_UP);
        // The rate is (billmoney − duigong) × 10,000,000 / billmoney, rounded half up to an
        // integer. For example, billmoney 100000000, discount 99000000 and otherpay 2000000 give
        // duigong 97000000 and a rate of 300000. A bill money of zero would make the division
        // throw.
        editziding = zidingdecimal.toPlainString();
        tvZiding.setText(BillUtil.fenToYuanStr(zidingdecimal.toPlainString()) + "元");
        tvPayfee.setText(BillUtil.fenToYuanStr(duigong.toPlainString()) + "元");
        // A single card fills only the first line, and the second line is hidden.
        if (mlist.size() == 1) {
            BankcardInfo info = mlist.get(0);
            String bankcard = info.getBankcard();
            // Card numbers of four characters or fewer are shown whole. Longer ones are cut to
            // their last four.
            if (bankcard.length() > 4)
                bankcard = bankcard.substring(bankcard.length() - 4, bankcard.length());
            tv_account1.setVisibility(View.VISIBLE);
            tv_account2.setVisibility(View.GONE);
            tv_account1.setText(info.getBankAcctName() + " (" + info.getOpenBankName() + "-尾号" + bankcard + ")," + "金额" + info.getMoney() + "元");
        } else if (mlist.size() >= 2) {
            String bankcard = mlist.get(0).getBankcard();
            if (bankcard.length() > 4)
                bankcard = bankcard.substring(bankcard.length() - 4, bankcard.length());
            String bankcards = mlist.get(1).getBankcard();
            if (bankcards.length() > 4)
                bankcards = bankcards.substring(bankcards.length() - 4, bankcards.length());
            tv_account1.setVisibility(View.VISIBLE);
            tv_account1.setText(mlist.get(0).getBankAcctName() + " (" + mlist.get(0).getOpenBankName() + "-尾号" + bankcard + ")," + "金额" + mlist.get(0).getMoney() + "元");
            tv_account2.setVisibility(View.VISIBLE);
            tv_account2.setText(mlist.get(1).getBankAcctName() + " (" + mlist.get(1).getOpenBankName() + "-尾号" + bankcards + ")," + "金额" + mlist.get(1).getMoney() + "元");
        }
    }
}
