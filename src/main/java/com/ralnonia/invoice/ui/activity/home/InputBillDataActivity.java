/*
 * Collects a bill's number, face amount, due date, acceptor, 12-character bank code and an
 * optional extra code, checks them, and submits a price request. onCreate binds the views, creates
 * the empty HomeBillRecognizeBean and builds the shared date picker once; tapping the date row
 * shows that picker, which writes the chosen date into tvEndtime. commitdata reads the fields into
 * both the bean and a PriceCommitDoc and calls priceCommit. When a response arrives it attaches
 * the bean to the result and opens either RealTimeQuotationActivity or
 * BillTieCalculateResultActivity, depending on whether the extra code field is filled.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputBillDataActivity extends BaseActivity {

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
    EditText etBillmoney;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.et_campany)
    EditText etCampany;
    @BindView(R.id.et_bankid)
    EditText etBankid;
    @BindView(R.id.et_zinumber)
    EditText etZinumber;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * selectedDate is the picker's starting position (the moment the activity was constructed);
     * startDate and endDate only become bounds once initTimePicker sets them.
     */
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    /**
     * Built once in initTimePicker; onViewClicked calls show() on it without a null check, so
     * initTimePicker must run in onCreate before any click can arrive.
     */
    private TimePickerView pvTime; //时间选择器
    /**
     * One instance per activity, refilled on every submit and serialized into the next screen, so
     * a later submit overwrites what an earlier one stored.
     */
    HomeBillRecognizeBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_billdata);
        ButterKnife.bind(this);
        tvHeadTitle.setText("填写票据信息");
        // Must exist before commitdata chains its setters onto it.
        bean = new HomeBillRecognizeBean();
        initView();
        initTimePicker();
    }

    private void initView() {
        etBillmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Routes the three bound click targets: the header icon closes the screen, the date row opens
     * the prebuilt picker, and the button starts validation and submission.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.ll_time, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.ll_time:
                pvTime.show();
                break;
            case R.id.bt_commit:
                commitdata();
                break;
        }
    }

    /*时间拾取器*/
    private void selectTime() {
        // Builds a new picker on each call; this local pvTime shadows the field, so the prebuilt
        // picker is left untouched.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Pattern gives a four-digit year and two-digit month and day, separated by
                // hyphens.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String aa = sdf.format(date);
                tvEndtime.setText(aa);
            }

        }).setGravity(Gravity.BOTTOM).build();
        pvTime.show();
    }

    /**
     * Calendar months are zero-based, so month 0 is January and 11 is December; the two calls
     * bound the wheels to the start of 1970 through the end of 2050.
     */
    private void initTimePicker() {
        /*时间拾取器*/
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                tvEndtime.setText(TimeUtil.getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog is only styled when the picker provides one; otherwise the layout and window
        // tweaks are skipped.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full-width, bottom-anchored container with no side margins, so the picker spans the
            // screen edge to edge along the bottom.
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

    private void commitdata() {
        // Checks run in order and the first empty or invalid field shows its message and returns
        // before any request is made; the bill number and extra code are never required.
        if (etBillmoney.getText().toString().trim().length() == 0) {
            showToast("请输入票面金额");
            return;
        }
        if (etCampany.getText().toString().trim().length() == 0) {
            showToast("请输入承兑人");
            return;
        }

        if (tvEndtime.getText().toString().trim().length() == 0) {
            showToast("请选择到期日");
            return;
        }
        if (etCampany.getText().toString().trim().length() == 0) {
            showToast("请输入承兑人");
            return;
        }
        if (etBankid.getText().toString().trim().length() == 0) {
            showToast("请输入联行号");
            return;
        }
        // The trimmed text must be exactly 12 characters, e.g. 11 or 13 is rejected; only the
        // length is checked here.
        if (etBankid.getText().toString().trim().length() != 12) {
            showToast("请输入12位联行号");
            return;
        }
        // Converted once, so the bean and the request carry the same long value.
        long billmoney = BillUtil.wanStrToFen(etBillmoney.getText().toString().trim());
        // The bean stores the untrimmed text of each field, while the request below gets the
        // trimmed bank code.
        bean.setBillNo(tvBillnum.getText().toString())
                .setExpiryDate(tvEndtime.getText().toString())
                .setBillMoney1(billmoney)
                .setFullName(etCampany.getText().toString())
                .setBankCode(etBankid.getText().toString())
                .setAppointCode(etZinumber.getText().toString());
        PriceCommitDoc doc = new PriceCommitDoc().setBillMoney(billmoney)
                .setBankcode(etBankid.getText().toString().trim())
                .setDutDate(tvEndtime.getText().toString());
        // Only this branch sends the extra code in the request; the two branches differ in that
        // and in how a failed request is handled.
        if (etZinumber.getText().toString().trim().length() > 0) {
            doc.setAppointCapitalerCode(etZinumber.getText().toString().trim());
            // onSubscribe shows progress and hands the Disposable to addDisposable; a failure
            // hides progress and toasts the server message, leaving the user on this screen.
            HttpMethods.getInstance().priceCommit(doc).subscribe(new MyObserver<PricecommitBean>() {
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
                public void onNext(PricecommitBean beans) {
                    hideProgressBar();
                    beans.setBilldetail(bean);
                    // The field is read again when the response arrives, so clearing it while the
                    // request is pending sends the user to the calculate screen instead of the
                    // quotation.
                    if (etZinumber.getText().toString().length() > 0) {
                        toNewActivity(RealTimeQuotationActivity.class, JsonUtils.serialize(beans));
                    } else {
                        // Passes the flag 1 under intent_key_data2 and the serialized bean (not
                        // the response) under intent_key_data.
                        startActivity(new Intent(mContext, BillTieCalculateResultActivity.class).putExtra("intent_key_data2", 1).putExtra("intent_key_data", JsonUtils.serialize(bean)));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {

            // Without an extra code, a failed request does not show an error: it opens
            // BillTieCalculateResultActivity with the same extras as a success, so the user still
            // continues with the entered bill.
            HttpMethods.getInstance().priceCommit(doc).subscribe(new MyObserver<PricecommitBean>() {
                @Override
                protected void onError(ApiException ex) {
                    hideProgressBar();
                    Intent intent = new Intent(mContext, BillTieCalculateResultActivity.class);
                    intent.putExtra("intent_key_data2", 1);
                    intent.putExtra("intent_key_data", JsonUtils.serialize(bean));
                    startActivity(intent);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    showProgressBar();
                    addDisposable(d);
                }

                @Override
                public void onNext(PricecommitBean beans) {
                    hideProgressBar();
                    beans.setBilldetail(bean);
                    // The field was empty at submit time, so the quotation screen is reached only
                    // if a code was typed while the request was pending.
                    if (etZinumber.getText().toString().length() > 0) {
                        toNewActivity(RealTimeQuotationActivity.class, JsonUtils.serialize(beans));
                    } else {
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
