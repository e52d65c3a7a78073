/*
 * Runs the first step of a password reset. The phone number arrives as the intent string and is
 * never edited here. A mode value from "intent_key_data2" hides the ID-card field when it is 1.
 * The user requests an SMS code for that phone, which starts a 60-second countdown on the code
 * button. Submitting sends the phone, the mode, the ID-card text and the code in one
 * ForgetPsdBean. Only a response whose isResult() is true moves on to ForgetPsd2Actiivty with the
 * same phone.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.wxlogin.ForgetPsdBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;

import io.reactivex.disposables.Disposable;

/*
* 忘记密码
*
* */
public class ForgetPsd1Actiivty extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_checkCode)
    EditText et_checkCode;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;


    /**
     * Set once from getIntentString() in onCreate. It is used for the SMS request and the reset
     * request, and it is passed on to the next step.
     */
    String phone = "";
    /**
     * Created in onCreate with a 60000 ms total and 1000 ms ticks. It is started by sendSmsSucc
     * and cancelled in onDestroy.
     */
    TimeCount time;
    @BindView(R.id.iv_logo)
    TextView ivLogo;
    @BindView(R.id.bt_getCheckCode)
    Button btGetCheckCode;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    // 1 实名 2 未实名
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd1);
        mUnbinder = ButterKnife.bind(this);
        time = new TimeCount(60000, 1000);
        tvHeadTitle.setText("");
        phone = getIntentString();
        // Defaults to 0 when the caller sent no mode.
        type = getIntent().getIntExtra("intent_key_data2", 0);

        // Only mode 1 hides the ID field. Modes 2 and 0 both leave it visible.
        if (type == 1) {
            etNumber.setVisibility(View.GONE);
        } else {
            etNumber.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.bt_login, R.id.bt_getCheckCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_getCheckCode:
                // The phone is sent exactly as received, with no isMobileNO check on this screen.
                getCaptcha(phone);
                break;
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.bt_login:
                String idCard = etNumber.getText().toString();
                String checkCode = et_checkCode.getText().toString();
                // Mode 2 needs a non-empty ID entry and a code, but the six-digit length the toast
                // asks for is not checked. Mode 1 needs only the code. Any other mode, such as the
                // default 0, makes this tap do nothing.
                if (type == 2) {
                    if (idCard.length() == 0) {
                        showToast("请输入身份证后六位验证");
                        return;
                    }
                    if (checkCode.length() == 0) {
                        showToast("请输入验证码");
                        return;
                    }

                    changePsw();

                } else if (type == 1) {
                    if (checkCode.length() == 0) {
                        showToast("请输入验证码");
                        return;
                    }
                    changePsw();

                }
                break;
        }
    }

    private void changePsw() {
        ForgetPsdBean forgetPsdBean = new ForgetPsdBean();
        // The setters return the bean, so they can be chained. The ID-card text is sent in every
        // mode, even when the field is hidden for mode 1.
        forgetPsdBean.setMobile(phone)
                .setRealNameVrfy(type)
                .setIdCard(etNumber.getText().toString())
                .setMsgCode(et_checkCode.getText().toString());
        HttpMethods.getInstance().forGetPsd1(forgetPsdBean).subscribe(new MyObserver<ForgetPsdBean>() {
            // As in getCaptcha, an exception reporting isSuccess() triggers sendSmsSucc. That
            // shows the "sent" toast and starts the countdown instead of showing the error
            // message.
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                if (ex.isSuccess()) {
                    sendSmsSucc();
                } else {
                    showToast(ex.getShowMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showProgressBar();
            }

            @Override
            public void onNext(ForgetPsdBean forgetPsdBean) {
                hideProgressBar();
                // A response can arrive without error and still fail verification. Only isResult()
                // true moves on. Otherwise a toast appears and the user stays on this step.
                if (forgetPsdBean.isResult()) {
                    // This screen is not finished, so going back from the second step returns here
                    // with the entered values still in place.
                    toNewActivity(ForgetPsd2Actiivty.class, phone);
                } else {
                    showToast("信息验证失败！");
                }
            }

            // Left empty because onNext and onError already hide the progress bar.
            @Override
            public void onComplete() {


            }
        });

    }


    /**
     * Called after a code request succeeds, or when an error reports isSuccess(). Calling it again
     * restarts the 60-second countdown from the beginning.
     */
    private void sendSmsSucc() {
        showToast("验证码已发送");
        time.start();
    }

    private void getCaptcha(String number) {
        SendSms sendSms = new SendSms();
        sendSms.setMobile(number);
        sendSms.setType(1);

        HttpMethods.getInstance().sendSms(sendSms).subscribe(new MyObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showProgressBar();
            }

            @Override
            public void onNext(String s) {

                sendSmsSucc();
            }

            // On the success path the progress bar is hidden here, after onNext has started the
            // countdown.
            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                if (ex.isSuccess()) {
                    sendSmsSucc();
                } else {
                    showToast(ex.getShowMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running, so no further tick or finish callback
        // changes the code button.
        time.cancel();
    }

    /**
     * Each tick makes the code button unclickable and shows the whole seconds left, for example
     * 45500 ms / 1000 = 45, which shows as "45s". onFinish restores the button with resend text
     * and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btGetCheckCode.setText("重新发送");
            btGetCheckCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btGetCheckCode.setClickable(false);
            btGetCheckCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
