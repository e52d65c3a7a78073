/*
 * Registers a user by phone number and SMS code. The check-code button validates the number and
 * calls getCaptcha; a reply, or an ApiException flagged as success, starts the 60-second
 * TimeCount, which keeps the button unclickable and shows the seconds left. The submit button
 * validates phone and code, then register() sends a LoginData with device details and saves the
 * returned tokens. If the response reports an existing login password, the session is marked
 * logged in and MainActivity opens; otherwise the serialized response goes to SetPsdActiivty.
 * Either way this activity finishes, and the response stays in loginRData, which verify() also
 * reads.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ralnonia.invoice.entity.doc.wxlogin.BindCodeBean;
import com.ralnonia.invoice.entity.doc.wxlogin.BindInviteCodeRequest;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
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
    @BindView(R.id.et_invited_code)
    EditText etInvitedCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ch_agree)
    CheckBox chAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.bt_getCheckCode)
    Button btGetCheckCode;

    /**
     * Countdown for the resend button, built in onCreate and cancelled in onDestroy so its
     * callbacks stop writing to the button once the activity is destroyed.
     */
    TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mUnbinder = ButterKnife.bind(this);
        // Total of 60000 ms with a tick every 1000 ms, so the button label counts down through
        // whole seconds before onFinish re-enables it.
        time = new TimeCount(60000, 1000);
        tvHeadTitle.setText("");
    }

    /**
     * Last response from register(); verify() reads its member id and repeats the same logged-in
     * branching on it.
     */
    LoginRData loginRData;

    @SingleClick
    @OnClick({R.id.bt_getCheckCode, R.id.bt_login, R.id.iv_headLeft, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getCheckCode:
                // The SMS is only requested for a number that passes StringUtil.isMobileNO;
                // otherwise a toast is shown and nothing is sent.
                String phoneNum = etPhone.getText().toString();
                boolean isMobileNO = StringUtil.isMobileNO(phoneNum);
                if (!isMobileNO) {
                    showToast("请输入正确的手机号码");
                    return;
                } else {
                    getCaptcha(phoneNum);
                }
                break;
            case R.id.bt_login:
                // The phone is checked for null or empty first, then for mobile format; the code
                // only has to be non-empty, and the invite code is sent as typed, even when blank.
                if (StringUtil.isNull(etPhone.getText().toString()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码!");
                    return;
                }
                int size = etCheckCode.getText().toString().length();
                if (size == 0) {
                    showToast("请输入验证码");
                    return;
                }
                register();
                break;
            case R.id.iv_headLeft:
                finish();
                break;
            // Opens the agreement page in WebViewActivity, passing the page address and title
            // under the two intent extra keys it reads.
            case R.id.tv_agreement:
                //网页
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("intent_key_data", "https://www.company.example/privacy.html");
                intent.putExtra("intent_key_data1", "注册协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Builds the registration request from the three input fields plus device identity, OS,
        // client and app version details.
        LoginData  loginBean = new LoginData();
        loginBean.setMobile(etPhone.getText().toString());
        loginBean.setMsgCode(etCheckCode.getText().toString());
        loginBean.setInviteCode(etInvitedCode.getText().toString());
        loginBean.setMobileUuid(StringUtil.getDeviceId(this));
        // Brand and model are joined with a pipe, e.g. brand "X" and model "Y" give "X|Y".
        loginBean.setMobileBrand(android.os.Build.BRAND+"|"+ android.os.Build.MODEL);
        loginBean.setMobileOs("Android");
        loginBean.setIOSType("1");
        loginBean.setClient("2");
        loginBean.setMobileOsVersion(Build.VERSION.RELEASE);
        loginBean.setAppVersion(AppUtil.getAppVersionName(this));
            HttpMethods.getInstance().register(loginBean).subscribe(new MyObserver<LoginRData>() {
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
                public void onNext(LoginRData loginRDatas) {
                    hideProgressBar();
                    loginRData = loginRDatas;
                    // Tokens are saved before the branch, so they are stored even when the user
                    // still has to set a password.
                    HttpConfigUtil.saveToken(loginRData.getToken());
                    HttpConfigUtil.saveRefreshToken(loginRData.getRefreshToken());
                    // A user who already has a login password is fully logged in here; one without
                    // is sent on to set one, carrying this response as JSON.
                    if(loginRData.isHasLoginPsw()){
                        showToast("登陆成功！");
                        ConfigUtil.setIsLogin(true);
                        HttpConfig.login = true;
                        // The extension-code flag is set to 1 before the member info is stored and
                        // posted on RxBus, so both see the flagged object.
                        loginRData.setExtensionCodeUseFlag(1);
                        ConfigUtil.setMemberInfo(loginRData);
                        RxBus.getInstance().post(loginRData);
                        toNewActivity(MainActivity.class);
                    }else{
                        toNewActivity(SetPsdActiivty.class,JsonUtils.serialize(loginRData));
                    }
                    // Finishing in both branches keeps the back button from returning to
                    // registration.
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });

    }

    /**
     * Binds the typed invite code to the member id taken from loginRData, so register() must have
     * succeeded first. A result type of 1 runs the same logged-in or set-password branching as
     * register(); any other result shows the server's message.
     */
    private  void verify(){
        BindInviteCodeRequest forgetPsdBean = new BindInviteCodeRequest()
                .setMemberId(loginRData.getTxAppMemberBaseInfoVO().getMemberId())
                .setExtendCode(etInvitedCode.getText().toString())
                .setClient(2);
        HttpMethods.getInstance().bindInviteCode(forgetPsdBean).subscribe(new MyObserver<BindCodeBean>() {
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
            public void onNext(BindCodeBean codeBean) {
                hideProgressBar();
                if(codeBean!=null&&codeBean.getResultType()==1){
                    if(loginRData.isHasLoginPsw()){
                        showToast("登陆成功！");
                        ConfigUtil.setIsLogin(true);
                        HttpConfig.login = true;
                        loginRData.setExtensionCodeUseFlag(1);
                        ConfigUtil.setMemberInfo(loginRData);
                        RxBus.getInstance().post(loginRData);
                        toNewActivity(MainActivity.class);
                    }else{
                        toNewActivity(SetPsdActiivty.class,JsonUtils.serialize(loginRData));
                    }
                    finish();
                }else{
                    showToast(codeBean.getResultMsg());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }

    /**
     * Shared by the normal reply and the success-flagged error path, so the countdown starts in
     * both.
     */
    private void sendSmsSucc() {
        showToast("验证码已发送");
        time.start();
    }


    private void getCaptcha(String mobile) {
        SendSms sendSms = new SendSms();
        sendSms.setMobile(mobile);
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

            @Override
            public void onComplete() {
                // The progress bar is hidden on completion rather than in onNext, so it stays up
                // until the stream ends.
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                // An ApiException can carry a success flag; then the code counts as sent and the
                // countdown starts instead of an error toast.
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
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Only the finish restores clickability, so the button stays locked for the whole
            // countdown.
            btGetCheckCode.setText("重新发送");
            btGetCheckCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btGetCheckCode.setClickable(false);
            // Integer division drops the remainder, e.g. 45500 ms left shows "45s".
            btGetCheckCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
