/*
 * Binds a phone number to a WeChat sign-in and finishes the login. onCreate rebuilds a
 * WechatUserInfo from the JSON string passed in the intent. The user first requests an SMS code,
 * and sending it starts a 60-second countdown on the code button. Logging in then sends the phone,
 * the code, device details and the WeChat info in one bind request. After a successful response
 * the tokens are saved, and the member either enters MainActivity or is sent to SetPsdActiivty if
 * no login password exists yet. The countdown timer is shared by sendSmsSucc and TimeCount, and
 * onDestroy cancels it.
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
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.wxlogin.LoginLogPo;
import com.ralnonia.invoice.entity.doc.wxlogin.WechatUserInfo;
import com.ralnonia.invoice.entity.doc.wxlogin.WxRegLoginRequest;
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

/*
绑定手机号
 */
public class BoundPhoneActiivty extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;
    @BindView(R.id.bt_getCheckCode)
    Button btGetCheckCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_logo)
    TextView ivLogo;
    /**
     * Created in onCreate with a 60000 ms total and 1000 ms ticks. It is started by sendSmsSucc
     * and cancelled in onDestroy.
     */
    TimeCount time;

    /**
     * Parsed once from the intent and attached unchanged to the bind request in login().
     */
    WechatUserInfo wechatUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        mUnbinder = ButterKnife.bind(this);
        // 60000 ms in 1000 ms steps gives about 60 ticks. Each label shows whole seconds left by
        // integer division, for example 59998 ms / 1000 = 59, so the label reads "59s".
        time = new TimeCount(60000, 1000);
        tvHeadTitle.setText("");
        wechatUserInfo = JsonUtils.deserialize(getIntentString(),WechatUserInfo.class);
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.bt_getCheckCode, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.bt_getCheckCode:
                String phone = etPhone.getText().toString();
                // A number that fails isMobileNO stops here with a toast, before any request is
                // sent.
                if (!StringUtil.isMobileNO(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                getCaptcha(phone);

                break;
            case R.id.bt_login:
                // The phone is checked again here because the field may have been edited since the
                // code was requested. The code only has to be non-empty, and its format is not
                // checked.
                if (StringUtil.isNull(etPhone.getText().toString()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码!");
                    return;
                }

                if (etCheckCode.getText().toString().length() == 0) {
                    showToast("请输入验证码");
                    return;
                }
                // After login() the case falls through into default, which only breaks.
                login();
            default:
                break;
        }
    }

    /**
     * Builds the bind request from the current field values plus device details. The response
     * decides between the main screen and the set-password screen.
     */
    private void login() {
        WxRegLoginRequest loginRequest = new WxRegLoginRequest();
        LoginLogPo loginLogPo = new LoginLogPo();
        loginLogPo.setMobileUuid(StringUtil.getDeviceId(this));
        // Brand and model are sent as one string joined with "|".
        loginLogPo.setMobileBrand(Build.BRAND + "|" + Build.MODEL);
        loginLogPo.setMobileOs("Android");//系统类型
        loginLogPo.setMobileOsVersion(Build.VERSION.RELEASE);//系统版本号
        loginLogPo.setAppVersion(AppUtil.getAppVersionName(this));

        loginRequest.setMobile(etPhone.getText().toString());
        loginRequest.setSmscode(etCheckCode.getText().toString());
        loginRequest.setPo(loginLogPo);
        loginRequest.setClient(2);
        loginRequest.setWechatUserInfo(wechatUserInfo);
        // Every callback hides the progress bar except onSubscribe and onComplete. onSubscribe
        // registers the disposable with addDisposable and shows the progress bar.
        HttpMethods.getInstance().bindPhone(loginRequest).subscribe(new MyObserver<LoginRData>() {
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
                showToast("登陆成功！");
                LogUtil.e("onNext", JsonUtils.serialize(loginRData));
                // The tokens are saved before the branch, so both outcomes below have them stored.
                HttpConfigUtil.saveRefreshToken(loginRData.getRefreshToken());
                HttpConfigUtil.saveToken(loginRData.getToken());

                // With a password, the login is committed: the flags are set, the member info is
                // stored, and the response is posted on RxBus. Without one, the serialized
                // response goes to SetPsdActiivty, and this screen is not finished.
                if(loginRData.isHasLoginPsw()){
                    //已有密码
                    ConfigUtil.setIsLogin(true);
                    HttpConfig.login = true;
                    ConfigUtil.setMemberInfo(loginRData);
                    RxBus.getInstance().post(loginRData);

                    toNewActivity(MainActivity.class);
                    // Finishing after starting MainActivity keeps back navigation from returning
                    // to this bind screen.
                    finish();
                }else {
                    //未设置密码
                    toNewActivity(SetPsdActiivty.class,JsonUtils.serialize(loginRData));
                }



            }

            // Left empty because onNext and onError already hide the progress bar.
            @Override
            public void onComplete() {

            }
        });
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
        // The timer is cancelled before super.onDestroy, so no later tick or finish callback
        // writes to the code button.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Called from onNext and also from onError when the exception reports isSuccess(). Both paths
     * start the same countdown.
     */
    private void sendSmsSucc() {
        time.start();
        showToast("验证码已发送");
    }


    /**
     * Requests an SMS code of type 1 for the given number. On success, onComplete hides the
     * progress bar. On failure, onError hides it.
     */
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

            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                // An ApiException whose isSuccess() is true is treated as a sent code, so the
                // countdown starts instead of an error toast showing.
                if (ex.isSuccess()) {
                    sendSmsSucc();
                } else {
                    showToast(ex.getShowMsg());
                }
            }
        });

    }


    /**
     * Each tick makes the code button unclickable and shows the seconds left. onFinish makes it
     * clickable again with resend text, so a new code can only be requested after a full
     * countdown.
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
