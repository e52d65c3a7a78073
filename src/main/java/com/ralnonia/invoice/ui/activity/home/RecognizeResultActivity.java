/*
 * Shows the result of a bill recognition so the user can check and correct it, then submits it for
 * a price quote. onCreate reads a HomeBillRecognizeBean from the intent string, fills the image
 * and the editable fields from it, and builds a bottom-anchored date picker for the expiry date.
 * On submit, commitdata validates the fields in a fixed order, writes the edited values back into
 * the same bean and posts a PriceCommitDoc through HttpMethods.priceCommit. The reply, with the
 * bean attached, leads to RealTimeQuotationActivity or BillTieCalculateResultActivity depending on
 * the fund code field.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.doc.PriceCommitDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieCalculateResultActivity;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.views.ZoomImageView;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

public class RecognizeResultActivity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_pic)
    ZoomImageView ivPic;
    @BindView(R.id.tv_billnum)
    EditText tvBillnum;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.et_campany)
    EditText etCampany;
    @BindView(R.id.et_zinumber)
    EditText etZinumber;
    @BindView(R.id.et_bankid)
    EditText etBankid;
    @BindView(R.id.bt_commit)
    Button btCommit;

    private TimePickerView pvTime;
    /**
     * selectedDate holds the current moment and is the picker's initial selection; startDate and
     * endDate are overwritten with the picker's bounds in initTimePicker.
     */
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    @BindView(R.id.et_billmoney)
    EditText etBillmoney;
    /**
     * The recognized bill from the intent; commitdata updates it in place and passes it on to the
     * next screen, so it must be set before any submit.
     */
    HomeBillRecognizeBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_photoview);
        // Binding must follow setContentView so the ids resolve, and initTimePicker must run
        // before a tap on ll_time, because that tap calls pvTime.show.
        ButterKnife.bind(this);
        tvHeadTitle.setText("确认票据信息");
        initView();
        initTimePicker();
    }

    private void initView(){
        // The intent carries the bean as a JSON string that JsonUtils turns back into an object.
        bean= JsonUtils.deserialize(getIntentString(),HomeBillRecognizeBean.class);
        Glide.with(mContext).load(bean.getUrlLink()).into(ivPic);
        tvBillnum.setText(bean.getBillNo());
        etBillmoney.setText(""+bean.getBillMoney());
        // An expiry date is shown only when it is exactly ten characters, the length of a
        // yyyy-MM-dd string; any other length leaves the field empty, so validation will ask the
        // user to pick one.
        if(bean.getExpiryDate().length()==10){
            tvEndtime.setText(bean.getExpiryDate());
        }
        etCampany.setText(bean.getFullName());
        etBankid.setText(bean.getBankCode());
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.ll_time,R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                commitdata();//报价
                break;
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.ll_time:
                pvTime.show();
                break;
        }
    }
    /**
     * 时间选择器
     */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        startDate.set(1970, Calendar.JANUARY, 1);
        // Calendar.set with year, month and day keeps the other fields, so both bounds carry the
        // time of day at which the activity was created.
        endDate.set(2050, Calendar.DECEMBER, 31);
        // Each confirmed date is written to tvEndtime through TimeUtil.getTime, and commitdata
        // later reads it back from that view, so that text is the only record of the choice.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                tvEndtime.setText(TimeUtil.getTime(date));
            }
        })
                .setDate(selectedDate)//选中的日期
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // The dialog is restyled only when getDialog returns one: full width at the bottom of the
        // screen, with a slide animation and the background dimmed to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // MATCH_PARENT width with zero side margins and BOTTOM gravity makes the picker
            // content fill the width at the foot of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing a toast: a bill
     * number that is present and exactly 30 characters after trimming, then amount, acceptor and
     * expiry date, an expiry accepted by TimeUtil.compareDate against today, and a 12-character
     * bank code. The fund code is optional and is not validated.
     */
    private void commitdata(){
        if(tvBillnum.getText().toString().trim().length()==0){
            showToast("请输入票号");
            return;
        }else if((tvBillnum.getText().toString().trim().length()!=30)){
            showToast("请输入正确的票号");
            return;
        }else if(etBillmoney.getText().toString().trim().length()==0){
            showToast("请输入票面金额");
            return;
        }else if(etCampany.getText().toString().trim().length()==0){
            showToast("请输入承兑人");
            return;
        }else if(tvEndtime.getText().toString().trim().length()==0){
            showToast("请选择到期日");
            return;
        }else{
            String nowtime=TimeUtil.getDate("yyyy-MM-dd");
            // Today's date is formatted as yyyy-MM-dd and compared with the field text, which is
            // not trimmed; a false result blocks the submit.
            boolean iscompare=TimeUtil.compareDate(nowtime,tvEndtime.getText().toString());
            if(!iscompare){
                showToast("到期日必须大于当前时间");
                return;
            }
            if(etBankid.getText().toString().trim().length()==0){
                showToast("请输入联行号");
                return;
            }else if(etBankid.getText().toString().trim().length()!=12){
                showToast("请输入12位联行号");
                return;
            }else {
                // The amount text becomes a long through BillUtil.wanStrToFen, and the same value
                // goes into both the bean and the request.
                long billmoney = BillUtil.wanStrToFen(etBillmoney.getText().toString().trim());
                // The bean's setters return the bean, so the edits chain; the bill number is
                // stored trimmed, while the name, bank code and fund code are stored as typed,
                // spaces included.
                bean.setBillNo(tvBillnum.getText().toString().trim())
                        .setExpiryDate(tvEndtime.getText().toString())
                        .setBillMoney1(billmoney)
                        .setFullName(etCampany.getText().toString())
                        .setBankCode(etBankid.getText().toString())
                        .setAppointCode(etZinumber.getText().toString());
                String endtime=tvEndtime.getText().toString();
                // The request carries only the amount, the trimmed bank code and the expiry date,
                // plus the fund code when one was entered.
                PriceCommitDoc doc=new PriceCommitDoc()
                        .setBillMoney(billmoney)//金额
                        .setBankcode(etBankid.getText().toString().trim())//联行号
                        .setDutDate(endtime);//到期时间
                // The fund code is trimmed for this test, so a field holding only spaces takes the
                // second branch.
                if(etZinumber.getText().toString().trim().length()>0){
                    doc.setAppointCapitalerCode(etZinumber.getText().toString().trim());//资金
                    HttpMethods.getInstance().priceCommit(doc)
                            .subscribe(new MyObserver<PricecommitBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // The progress bar shown here is hidden again in onError or
                                    // onNext; the disposable is handed to the activity through
                                    // addDisposable.
                                    showProgressBar();
                                    RecognizeResultActivity.this.addDisposable(d);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    hideProgressBar();
                                    // With a fund code, a failed request only shows the error's
                                    // message and stays on this screen.
                                    showToast(ex.getShowMsg());
                                }

                                @Override
                                public void onNext(PricecommitBean beans) {
                                    hideProgressBar();
                                    // The edited bean is attached to the reply before it is
                                    // serialized to JSON for the quotation screen.
                                    beans.setBilldetail(bean);
                                    // In this branch the trimmed fund code is non-empty, so this
                                    // test is always true and the quotation screen opens.
                                    if(etZinumber.getText().toString().length()>0){
                                        toNewActivity(RealTimeQuotationActivity.class,JsonUtils.serialize(beans));
                                    }else{
                                        startActivity(new Intent(mContext, BillTieCalculateResultActivity.class).putExtra("intent_key_data2", 1).putExtra("intent_key_data", JsonUtils.serialize(bean)));
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }else{
                    HttpMethods.getInstance().priceCommit(doc)
                            .subscribe(new MyObserver<PricecommitBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    showProgressBar();
                                    RecognizeResultActivity.this.addDisposable(d);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    // Without a fund code, a failed request still opens
                                    // BillTieCalculateResultActivity, with intent_key_data2 set to
                                    // 1 and intent_key_data carrying the edited bean as JSON, the
                                    // same extras as the success path.
                                    hideProgressBar();
                                    Intent intent=new Intent(mContext,BillTieCalculateResultActivity.class);
                                    intent.putExtra("intent_key_data2",1);
                                    intent.putExtra("intent_key_data",JsonUtils.serialize(bean));
                                    startActivity(intent);
                                }

                                @Override
                                public void onNext(PricecommitBean beans) {
                                    hideProgressBar();
                                    beans.setBilldetail(bean);
                                    // Here the trimmed fund code is empty, so this test is true
                                    // only when the field holds whitespace, which opens the
                                    // quotation screen; otherwise the calculation screen opens.
                                    if(etZinumber.getText().toString().length()>0){
                                        toNewActivity(RealTimeQuotationActivity.class,JsonUtils.serialize(beans));
                                    }else{
                                        startActivity(new Intent(mContext, BillTieCalculateResultActivity.class).putExtra("intent_key_data2", 1).putExtra("intent_key_data", JsonUtils.serialize(bean)));
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        }
    }
}
