/*
 * Shows the details and review status of one bank account-opening application and lets the user
 * start a new application or reapply. onCreate binds the views and passes the string from
 * getIntentString as the account id of the detail request. The response is stored in billDetail
 * and bindData fills the screen from it. bindData also sets isFinish, which decides what the
 * reapply button does. Both buttons read billDetail, and the bank-list path then goes through
 * dialog to either another activity or a prompt to open the account on a computer.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseList2Dialog;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.entity.doc.miaotie.OpenAccountDetailDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.cityjson.CityUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 账单贴现-开户审批详情页
 */

public class OpenAccountDetailActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_open_bankname)
    TextView tvOpenBankname;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_applyname)
    TextView tvApplyname;
    @BindView(R.id.tv_applytime)
    TextView tvApplytime;
    @BindView(R.id.tv_campanyname)
    TextView tvCampanyname;
    @BindView(R.id.tv_campanynum)
    TextView tvCampanynum;
    @BindView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @BindView(R.id.tv_yearsell_sum)
    TextView tvYearsellSum;
    @BindView(R.id.tv_totalassets)
    TextView tvTotalassets;
    @BindView(R.id.tv_callname)
    TextView tvCallname;
    @BindView(R.id.tv_callphone)
    TextView tvCallphone;
    @BindView(R.id.tv_contactId)
    TextView tvContactId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.tv_certtype)
    TextView tvCerttype;
    @BindView(R.id.tv_certnumber)
    TextView tvCertnumber;
    @BindView(R.id.tv_regdate)
    TextView tvRegdate;
    @BindView(R.id.tv_enddate)
    TextView tvEnddate;
    @BindView(R.id.tv_certcity)
    TextView tvCertcity;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_certtype1)
    TextView tvCerttype1;
    @BindView(R.id.tv_certnumber1)
    TextView tvCertnumber1;
    @BindView(R.id.tv_regdate1)
    TextView tvRegdate1;
    @BindView(R.id.tv_enddate1)
    TextView tvEnddate1;
    @BindView(R.id.tv_certcity1)
    TextView tvCertcity1;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commit1)
    TextView tvCommit1;

    /**
     * Holds the review outcome set by bindData: 0 until a response arrives, 2 after a successful
     * review, 1 after a failed one. A state of 1 (under review) leaves the value unchanged, so it
     * stays 0 on first load.
     */
    private int isFinish = 0;//审核状态

    /**
     * Response of the detail request, assigned in onNext before bindData runs. The click handlers
     * and reqestbankList read it, so they depend on that request having succeeded.
     */
    BillTieCheckBean billDetail;
    /**
     * List from the last non-empty bank-list response. The dialog's selection callback indexes
     * into it by the chosen position.
     */
    List<BillTieBean> billTieBean;

    /**
     * Bank-choice dialog built in dialog(). It is replaced each time a new bank list arrives.
     */
    ChooseList2Dialog dialog1;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_openacount_detail);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        tvHeadTitle.setText("开户资料详情");
        init();
    }

    private void init() {
        // The string taken from the intent is sent as the sdAccountId of the detail request.
        billDetail(getIntentString());
    }

    private void billDetail(String orderNo) {

        // Requests the application detail. A response both stores the bean and renders it, while
        // an error closes the screen.
        HttpMethods.getInstance().openAccountDetail(new OpenAccountDetailDoc().setSdAccountId(orderNo))
                .subscribe(new MyObserver<BillTieCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        // Registering the Disposable with the base activity lets the request be
                        // released together with the screen.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BillTieCheckBean billDetailRData) {
                        Logger.e("==TicketReturnParamDTO===" + billDetailRData);
                        hideProgressBar();
                        // The bean is kept before rendering because the buttons later need it for
                        // the bank list and the reapply intent.
                        billDetail = billDetailRData;
                        bindData(billDetailRData);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                        // On failure the message is shown and the activity closes, so the user
                        // never sees a screen with empty fields.
                        finish();
                    }
                });
    }

    /**
     * Copies every field of the bean into the views and sets isFinish from getLocalState. Only
     * states 1, 2 and 3 change the status text; any other value leaves the status text and its
     * color as the layout set them.
     */
    private void bindData(BillTieCheckBean info) {

        if (info.getLocalState() == 1) {//审核中
            tvStatus.setText("审核中");
            tvStatus.setTextColor(getResources().getColor(R.color.black));
        } else if (info.getLocalState() == 2) {//成功
            isFinish = 2;
            tvStatus.setText("审核成功");
            tvStatus.setTextColor(getResources().getColor(R.color.green_52C41A));
        } else if (info.getLocalState() == 3) {//失败
            isFinish = 1;
            // Failed applications show the reject reason in parentheses after the failure label,
            // for example 失败(资料不全).
            tvStatus.setText("失败(" + info.getRejectReason() + ")");
            tvStatus.setTextColor(getResources().getColor(R.color.red_FA2A44));
        }

        // Only a failed review shows tvCommit and relabels tvCommit1 as reapply. In every other
        // case tvCommit is hidden.
        if (isFinish == 1) {//失败
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit1.setText("重新发起申请");
        } else {
            tvCommit.setVisibility(View.GONE);
        }

        tvOpenBankname.setText(info.getSdChannelName());
        tvApplyname.setText(info.getMemberName());
        tvApplytime.setText(info.getCreateTime());

        tvCampanyname.setText(info.getEnterpriseName());
        tvCampanynum.setText(info.getCertId());
        tvPeoplenum.setText(info.getEnmployeeNumber());
        tvYearsellSum.setText(info.getSellSum());
        tvTotalassets.setText(info.getTotalAssets());

        tvCallname.setText(info.getContactName());
        // The contact id goes through StringUtil.hideData before display, and so do both manager
        // certificate numbers below.
        tvContactId.setText(StringUtil.hideData(info.getContactId()));
        tvCallphone.setText(info.getMobile());

        // Each entry of this list is one person attached to the account. Only the first two
        // entries are shown, and any further entries are ignored.
        List<BillTieCheckBean.SdAccountManagerVOSBean> mlist = info.getSdAccountManagerVOS();

        if (mlist.size() > 0) {
            if (mlist.size() >= 1) {
                tvName.setText(mlist.get(0).getCustomerName());
                String str = "";
                // Maps relationship codes 0100 to 0105 to role labels, such as 0100 to legal
                // representative and 0104 to authorized agent. Any other code leaves the field
                // empty.
                if (mlist.get(0).getRelationShip().equals("0100")) {
                    str = "法人代表";
                } else if (mlist.get(0).getRelationShip().equals("0101")) {
                    str = "公司董事长";
                } else if (mlist.get(0).getRelationShip().equals("0102")) {
                    str = "公司总经理";
                } else if (mlist.get(0).getRelationShip().equals("0103")) {
                    str = "财务主管";
                } else if (mlist.get(0).getRelationShip().equals("0104")) {
                    str = "授权经办人";
                } else if (mlist.get(0).getRelationShip().equals("0105")) {
                    str = "部门经理";
                }
                tvRelationship.setText(str);

                // Only the types Ind01 (ID card) and Ent04 (unified social credit code) are
                // labelled. For any other type the view keeps whatever text it already had.
                if (mlist.get(0).getCertType().equals("Ind01")) {
                    tvCerttype.setText("身份证");
                } else if (mlist.get(0).getCertType().equals("Ent04")) {
                    tvCerttype.setText("社会统一信用代码");
                }
                tvCertnumber.setText(StringUtil.hideData(mlist.get(0).getCertId()));
                tvRegdate.setText(mlist.get(0).getRegDate());
                // The expiry 9999/12/31 is shown as 长期 (long-term) instead of the date. Any other
                // value is displayed as received.
                if (mlist.get(0).getIdExpiry().equals("9999/12/31")) {
                    tvEnddate.setText("长期");
                } else {
                    tvEnddate.setText(mlist.get(0).getIdExpiry());
                }
                tvCertcity.setText(CityUtils.getCityName(mlist.get(0).getCnIdRegCity()));
            }
            // The second person's block has no relationship field. Apart from that it repeats the
            // same type, expiry and city mapping as the first.
            if (mlist.size() >= 2) {
                tvName1.setText(mlist.get(1).getCustomerName());
                if (mlist.get(1).getCertType().equals("Ind01")) {
                    tvCerttype1.setText("身份证");
                } else if (mlist.get(1).getCertType().equals("Ent04")) {
                    tvCerttype1.setText("社会统一信用代码");
                }
                tvCertnumber1.setText(StringUtil.hideData(mlist.get(1).getCertId()));
                tvRegdate1.setText(mlist.get(1).getRegDate());
                if (mlist.get(1).getIdExpiry().equals("9999/12/31")) {
                    tvEnddate1.setText("长期");
                } else {
                    tvEnddate1.setText(mlist.get(1).getIdExpiry());
                }
                tvCertcity1.setText(CityUtils.getCityName(mlist.get(1).getCnIdRegCity()));
            }
        }

        // Each image view is shown and loaded by Glide only when its URL is non-empty, and hidden
        // otherwise. The mapping is fileUrl1 to ivImg, fileUrl4 to ivImg1 and fileUrl2 to ivImg2.
        if (!StringUtil.isEmpty(info.getFileUrl1())){
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(info.getFileUrl1()).into(ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(info.getFileUrl4())){
            ivImg1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(info.getFileUrl4()).into(ivImg1);
        } else {
            ivImg1.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(info.getFileUrl2())){
            ivImg2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(info.getFileUrl2()).into(ivImg2);
        } else {
            ivImg2.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the three bound clicks. tv_commit always asks for the bank list. tv_commit1 reopens
     * the failed application when isFinish is 1 and otherwise also asks for the bank list.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_commit, R.id.tv_commit1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_commit://获取银行列表
                reqestbankList();
                break;
            case R.id.tv_commit1://重新发起申请
                if (isFinish==1){
                    Intent intent = new Intent(mContext, BillTieApplication3Activity.class);
                    intent.putExtra("intent_key_data2",billDetail.getSdChannelName());
                    // The whole detail bean is serialized to JSON so the next screen can prefill
                    // the previous answers. The channel name travels separately under
                    // intent_key_data2.
                    intent.putExtra("intent_key_data",JsonUtils.serialize(billDetail));//选中的回显信息
                    startActivity(intent);
                } else {
                    reqestbankList();
                }
                break;
        }
    }

    /***
     * 获取银行列表
     */
    private void reqestbankList() {
        // Asks for the bank list for the enterprise named in billDetail, sending the current token
        // with it.
        BilltieDoc doc = new BilltieDoc();
        doc.setEnterpriseName(billDetail.getEnterpriseName());
        doc.setToken(HttpConfigUtil.getToken());
        HttpMethods.getInstance().billTieList(doc)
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
                    public void onNext(List<BillTieBean> billTieBeans) {
                        hideProgressBar();
                        // A null or empty list does nothing beyond hiding the progress bar, so no
                        // dialog appears.
                        if (billTieBeans != null && billTieBeans.size() > 0) {
                            billTieBean = billTieBeans;
                            dialog(billTieBeans);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the bank choices. The selection callback receives the chosen index into billTieBean,
     * which onNext set to this same list just before the call.
     */
    private void dialog(List<BillTieBean> billTieBeans) {
        dialog1 = new ChooseList2Dialog(this, billTieBeans);
        dialog1.setFunction(new Function<Integer, Void>() {
            @Override
            public Void apply(Integer position) {
                // Channel code 1 continues in the app through OpenApplicationActivity, with the
                // channel name and code as extras. Every other code gets a prompt to open the
                // account on a computer.
                if (billTieBean.get(position).getSdChannelCode() == 1) {
                    Intent intent = new Intent(mContext, OpenApplicationActivity.class);
                    intent.putExtra("intent_key_data2", billTieBean.get(position).getSdChannelName());
                    intent.putExtra("intent_key_data", billTieBean.get(position).getSdChannelCode());
                    startActivity(intent);
                } else { //其他渠道需在电脑端开户
                    new TwoChooseDialog(mContext).setDialogTitle("提示").setDialogSubTitle("请前往电脑端进行开户操作www.bills-portal.example").setConfirm("复制链接").setCancel("关闭").setTextPurpleColor()
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer integer) {
                                    // The prompt's callback passes 1 for the confirm button. Only
                                    // then is the link copied to the clipboard and a toast shown,
                                    // and any other value just lets the dialog close.
                                    if (integer == 1) {
                                        AppUtil.addToClipBoard("", "www.bills-portal.example", mContext);
                                        showToast("复制成功");
                                    }
                                    return null;
                                }
                            }).show();
                }
                return null;
            }
        }).show();
    }
}
