/*
 * First step of a password reset: it collects a phone number and an SMS code, asks the server to
 * send the code, and has the server verify both before opening the second step. getCaptcha sends
 * the SMS request. On success, sendSmsSucc starts a 60-second TimeCount that locks the code button
 * and shows the seconds left, and onDestroy cancels that timer. The submit button checks the phone
 * again and requires a code. It then calls changePsw, which opens ForgetPsd2Actiivty with the
 * phone on a true result. The phone and checkCode fields carry input from the click handler to the
 * request builders.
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
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class ForgetPsdActiivty extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_logo)
    TextView ivLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;
    @BindView(R.id.bt_getCheckCode)
    Button btGetCheckCode;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Set from the field only after checkMobile accepts it, both when a code is requested and when
     * the form is submitted.
     */
    String  phone;
    String checkCode;

    TimeCount countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down from about 59s
        // before onFinish allows a resend.
        countDownTimer = new TimeCount(60000, 1000);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("");
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from touching btGetCheckCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SingleClick
    @OnClick({R.id.bt_getCheckCode, R.id.bt_login, R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getCheckCode:
                // The number is checked before it is stored, so an invalid entry leaves the
                // previous phone value unchanged.
                String mobile = etPhone.getText().toString();
                if (checkMobile(mobile)) {
                    phone = mobile;
                    getCaptcha(phone);
                }else {
                    showToast("请输入正确的手机号码!");
                }
                break;
            case R.id.bt_login:
                // The phone field is read again on submit, so a number edited after the code was
                // requested is the one sent with the code.
                String mobile2 = etPhone.getText().toString();
                if (!checkMobile(mobile2)) {
                    showToast("请输入正确的手机号码!");
                    return;
                }else {
                    // For the code, only emptiness is checked on the device.
                    if (etCheckCode.getText().length() == 0) {
                        showToast("请输入验证码");
                        return;
                    }
                    phone = mobile2;
                    checkCode = etCheckCode.getText().toString();
                    changePsw();
                }
                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    private boolean checkMobile(String mobile) {
        // Input that StringUtil.isNull rejects returns false before the mobile-format check is
        // reached.
        if (StringUtil.isNull(mobile)){
            return false;
        }
        return StringUtil.isMobileNO(mobile);
    }

    /**
     * 修改密码
     */
    private void changePsw() {
        ForgetPsdBean forgetPsdBean = new ForgetPsdBean();
        // Sends the checked phone, the entered code and realNameVrfy fixed at 1.
        forgetPsdBean.setMobile(phone).setRealNameVrfy(1).setMsgCode(checkCode);
        HttpMethods.getInstance().forGetPsd1(forgetPsdBean)
                .subscribe(new MyObserver<ForgetPsdBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showProgressBar();
                    }

                    @Override
                    public void onNext(ForgetPsdBean forgetPsdBean) {
                        hideProgressBar();
                        if (forgetPsdBean.isResult()) {
                            // The phone is passed as the intent string that ForgetPsd2Actiivty
                            // reads. This screen is not finished, so Back from step two returns
                            // here.
                            toNewActivity(ForgetPsd2Actiivty.class, phone);
                        }else {
                            // A false result shows this message and keeps the user on this screen.
                            showToast("信息验证失败！");
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //验证码发送成功
    private void sendSmsSucc() {
        showToast("验证码已发送");
        // Starting the timer disables the button through TimeCount.onTick until onFinish.
        countDownTimer.start();
    }


    //获取验证码
    private void getCaptcha(String mobile) {
        SendSms sendSms = new SendSms();
        sendSms.setMobile(mobile);
        // Type 1 is sent with the mobile number on every code request from this screen.
        sendSms.setType(1);
        HttpMethods.getInstance()
                .sendSms(sendSms)
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showProgressBar();
                    }

                    @Override
                    public void onNext(String s) {
                        // On success the toast and countdown start here. The progress bar is
                        // hidden later, in onComplete.
                        sendSmsSucc();
                    }

                    @Override
                    public void onComplete() {
                        hideProgressBar();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // An ApiException that reports isSuccess() is treated as a sent code, so
                        // the toast and countdown still run. Any other error shows its message.
                        if (ex.isSuccess()) {
                            sendSmsSucc();
                        } else showToast(ex.getShowMsg());
                    }
                });
    }

    /**
     * 点击获取验证码 发送成功后再显示
     */
    class TimeCount extends CountDownTimer {
        /**
         * Drives only btGetCheckCode. Started by sendSmsSucc and cancelled in onDestroy.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button shows the resend label and accepts clicks again.
            btGetCheckCode.setText("重新发送");
            btGetCheckCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again and shows whole seconds; for example, 59400 ms
            // left becomes 59400 / 1000 = "59s".
            btGetCheckCode.setClickable(false);
            btGetCheckCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 校验手机号
     */
    private void verify() {
        // Sends the number taken straight from the field. A non-null result puts its mobile and
        // realNameVrfy under the keys "intent_key_data" and "intent_key_data2", then opens
        // ForgetPsd1Actiivty and closes this screen.
        ForgetPsdBean forgetPsdBean = new ForgetPsdBean().setMobile(etPhone.getText().toString());
        HttpMethods.getInstance().forGetPsd(forgetPsdBean)
                .subscribe(new MyObserver<ForgetPsdBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                    }

                    @Override
                    public void onNext(ForgetPsdBean forgetPsdBean) {
                        hideProgressBar();
                        if (forgetPsdBean != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_key_data", forgetPsdBean.getMobile());
                            bundle.putInt("intent_key_data2", forgetPsdBean.getRealNameVrfy());
                            toNewActivity(ForgetPsd1Actiivty.class, bundle);
                            finish();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
