/*
 * Signs a user in with a phone number and an SMS code. The code button validates the number and
 * calls getCaptcha. getCaptcha requests an SMS and, once the server answers, starts the TimeCount
 * countdown, which keeps the button unclickable until it finishes. The login button validates both
 * fields and calls login(), which sends flag "2" with the code and device details. The reply is
 * handled like a password login: tokens are stored, then MainActivity or SetPsdActiivty opens
 * depending on whether the account has a login password. The countdown is cancelled in onDestroy.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.os.Build;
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
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpConfig;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class LoginPhoneActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;//验证码
    @BindView(R.id.bt_login)
    TextView btLogin;//登录
    @BindView(R.id.bt_getCheckCode)
    Button btGetCheckCode;
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;//返回
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.iv_logo)
    TextView ivLogo;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;

    /**
     * Created once in onCreate with a 60000 ms total and 1000 ms ticks; a successful SMS request
     * starts it and onDestroy cancels it, so it must exist before either of them runs.
     */
    TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        mUnbinder = ButterKnife.bind(this);
        time = new TimeCount(60000, 1000);
    }

    @SingleClick
    @OnClick({R.id.bt_login, R.id.iv_headLeft, R.id.bt_getCheckCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getCheckCode://获取验证码
                String phoneNum = etPhone.getText().toString();
                // Only a number that passes isMobileNO is sent to the server; any other input just
                // shows the toast.
                if(StringUtil.isMobileNO(phoneNum)){
                    getCaptcha(phoneNum);
                }else{
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.bt_login://登录
                // These are the same checks as on the password screen, except that an empty code
                // shows a fixed message rather than a hint.
                if (StringUtil.isNull(etPhone.getText().toString()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码!");
                } else if (etCheckCode.getText().toString().length() == 0) {
                    showToast("请输入验证码");
                } else {
                    login();
                }
                break;
            case R.id.iv_headLeft://返回
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the button after the activity is destroyed.
        time.cancel();
    }

    /**
     * setMsgCode takes the place of the password, and the flag is "2" rather than the "1" the
     * password screen sends; the device fields are filled the same way.
     */
    private void login() {
        LoginData data = new LoginData();
        data.setMobile(etPhone.getText().toString());
        data.setMsgCode(etCheckCode.getText().toString());
        data.setFalg("2");
        data.setMobileUuid(StringUtil.getDeviceId( this));
        data.setMobileBrand(Build.BRAND + "|" + Build.MODEL);
        data.setMobileOs("Android");
        data.setIOSType("1");
        data.setClient("2");
        data.setMobileOsVersion(Build.VERSION.RELEASE);
        data.setAppVersion(AppUtil.getAppVersionName(LoginPhoneActivity.this));

        HttpMethods.getInstance().login(data).subscribe(new MyObserver<LoginRData>() {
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
            public void onNext(LoginRData loginRData) {
                hideProgressBar();
                LogUtil.e("onNext", JsonUtils.serialize(loginRData));
                //保存token
                HttpConfigUtil.saveRefreshToken(loginRData.getRefreshToken());
                HttpConfigUtil.saveToken(loginRData.getToken());
                //判断是否已设置登录密码
                if (loginRData.isHasLoginPsw()) {
                    // Unlike the password screen, HttpConfig.login is set only in this branch,
                    // after a login password is confirmed.
                    showToast("登陆成功！");
                    ConfigUtil.setIsLogin(true);
                    HttpConfig.login=true;
                    ConfigUtil.setMemberInfo(loginRData);
                    RxBus.getInstance().post(loginRData);
                    toNewActivity(MainActivity.class);
                    finish();
                } else {
                    toNewActivity(SetPsdActiivty.class,JsonUtils.serialize(loginRData));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Starts the 60-second countdown that keeps the code button unclickable, then tells the user
     * the code was sent.
     */
    private void sendSmsSucc() {
        time.start();
        showToast("验证码已发送");
    }


    private void getCaptcha(String mobile) {
        SendSms sendSms = new SendSms();
        sendSms.setMobile(mobile);
        sendSms.setType(1);

        // In this observer onNext only starts the countdown; hiding the progress bar is left to
        // onComplete or onError.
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

            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                // An ApiException whose isSuccess() is true is still treated as a sent code and
                // starts the countdown; other errors show their message.
                if (ex.isSuccess()) {
                    sendSmsSucc();
                } else {
                    showToast(ex.getShowMsg());
                }

            }
        });


    }

    /* 定义一个倒计时的内部类 */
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
            // Integer division drops the remainder, so 30500 ms left shows "30s"; each tick makes
            // the button unclickable, and only onFinish makes it clickable again and sets the
            // resend text.
            btGetCheckCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
