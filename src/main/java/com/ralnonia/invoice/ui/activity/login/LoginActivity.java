/*
 * Signs a user in either with a phone number and password or with a WeChat authorization code,
 * then routes by the server's reply. Clicks on the login screen are handled in onViewClicked. The
 * password path builds a LoginData in login(). The WeChat path sends an SDK auth request, and
 * wxLogin runs for each WxLoginCode received by the subscription set up in onCreate. Both paths
 * store the returned token and refresh token, then open MainActivity when the account already has
 * a login password, or SetPsdActiivty with the serialized result when it does not; a WeChat reply
 * without a login result leads to BoundPhoneActiivty instead.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ralnonia.invoice.entity.doc.wxlogin.LoginLogPo;
import com.ralnonia.invoice.entity.doc.wxlogin.RegloginDto;
import com.ralnonia.invoice.entity.doc.wxlogin.WxLoginCode;
import com.ralnonia.invoice.entity.doc.wxlogin.WxloginPlatformRequest;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.RetCode;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.bt_login)
    TextView btLogin;//登录
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;//忘记密码
    @BindView(R.id.tv_register)
    TextView tvRegister;//免费注册
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_wechatTag)
    LinearLayout llWechatTag;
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
    @BindView(R.id.tl_register)
    RelativeLayout tlRegister;

    /**
     * SDK handle created in onCreate and used for both the install check and the auth request, so
     * it is null until onCreate has run.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout; the unbinder is kept in the inherited field.
        mUnbinder = ButterKnife.bind(this);
        // 实例化
        wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, WX_APP_ID, false);

        // Each WxLoginCode delivered to this subscription hands its code to wxLogin; errors
        // reaching the second consumer are ignored.
        doSubscribe(WxLoginCode.class, new Consumer<WxLoginCode>() {
            @Override
            public void accept(WxLoginCode wxLoginCode) throws Exception {
                wxLogin(wxLoginCode.getCode());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    @SingleClick
    @OnClick({R.id.bt_login, R.id.tv_forget_pwd,  R.id.tv_register, R.id.iv_headLeft,R.id.iv_wechat,R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login://登录
                // isNull is checked before isMobileNO, and either failing shows the same toast; an
                // empty password shows the field's own hint text as the message, so login() runs
                // only with a number that passes both checks and a non-empty password.
                if (StringUtil.isNull(etPhone.getText().toString()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码!");
                } else if (etPassword.getText().toString().length() == 0) {
                    showToast(etPassword.getHint().toString());
                } else {
                    login();
                }
                break;
            case R.id.tv_forget_pwd://忘记密码
                toNewActivity(ForgetPsdActiivty.class);
                break;
            case R.id.tv_register://免费注册
                toNewActivity(RegisterActivity.class);
                break;
            case R.id.iv_headLeft://返回
                finish();
                break;
            case R.id.iv_wechat:
                // Without the app installed the request cannot be answered, so the method returns
                // before building it.
                if(!wxApi.isWXAppInstalled()){
                    showToast("请先安装微信应用");
                    return;
                }
                // The request asks for the snsapi_userinfo scope; the state string is sent as
                // given and nothing in this class checks it when a code comes back.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
                break;
            case R.id.iv_more:
                toNewActivity(LoginPhoneActivity.class);
                break;
        }
    }

    /**
     * Password login sends flag "1" with the mobile, password and device fields; the phone-code
     * screen sends flag "2" with a message code instead of a password.
     */
    private void login() {
        LoginData data = new LoginData();
        data.setMobile(etPhone.getText().toString());
        data.setPassword(etPassword.getText().toString());
        data.setFalg("1");
        data.setMobileUuid(StringUtil.getDeviceId( LoginActivity.this));
        data.setMobileBrand(Build.BRAND + "|" + Build.MODEL);
        data.setMobileOs("Android");
        data.setIOSType("1");
        data.setClient("2");
        data.setMobileOsVersion(Build.VERSION.RELEASE);
        data.setAppVersion(AppUtil.getAppVersionName(LoginActivity.this));

        // onSubscribe registers the disposable with the activity and shows the progress bar;
        // onNext and onError each hide it again, while onComplete does nothing here.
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
                // HttpConfig.login is set before the password check, so it is true in both
                // branches; the tokens are also saved before branching, so SetPsdActiivty opens
                // with them already stored.
                HttpConfig.login=true;
                LogUtil.e("onNext", JsonUtils.serialize(loginRData));
                //保存token
                HttpConfigUtil.saveRefreshToken(loginRData.getRefreshToken());
                HttpConfigUtil.saveToken(loginRData.getToken());
                //判断是否已设置登录密码
                if (loginRData.isHasLoginPsw()) {
                    showToast("登陆成功！");
                    ConfigUtil.setIsLogin(true);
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
     * App id handed to createWXAPI in onCreate.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Exchanges the authorization code for a login result; the request carries the code, client
     * "2" and a LoginLogPo holding the same device fields the password login sends.
     */
    private void wxLogin(String code){
        // 构建data
        LoginLogPo loginData = new LoginLogPo();
        loginData.setMobileUuid(StringUtil.getDeviceId( LoginActivity.this));
        loginData.setMobileBrand(Build.BRAND + "|" + Build.MODEL);
        loginData.setMobileOs("Android");
        loginData.setMobileOsVersion(Build.VERSION.RELEASE);
        loginData.setAppVersion(AppUtil.getAppVersionName(LoginActivity.this));

        WxloginPlatformRequest wxloginPlatformRequest = new WxloginPlatformRequest();
        wxloginPlatformRequest.setCode(code);
        wxloginPlatformRequest.setClient("2");
        wxloginPlatformRequest.setPo(loginData);
        HttpMethods.getInstance().wxLogin(wxloginPlatformRequest).subscribe(new MyObserver<RegloginDto>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showProgressBar();
            }

            @Override
            public void onNext(RegloginDto regloginDto) {
                hideProgressBar();
                Log.e("logInData",JsonUtils.serialize(loginData));
                // Only a reply with a non-null login result takes the token path; otherwise the
                // serialized WeChat user info is handed to BoundPhoneActiivty.
                if(regloginDto != null && regloginDto.getTxAppLoginResultResp() != null && !regloginDto.getTxAppLoginResultResp().equals("")){
                    LoginRData loginRData = regloginDto.getTxAppLoginResultResp();
                    //保存token
                    HttpConfigUtil.saveRefreshToken(loginRData.getRefreshToken());
                    HttpConfigUtil.saveToken(loginRData.getToken());
                    //判断是否已设置登录密码
                    if (loginRData.isHasLoginPsw()) {
                        // This branch mirrors login(), except that HttpConfig.login is set only
                        // when the account has a password and no success toast is shown.
                        ConfigUtil.setIsLogin(true);
                        HttpConfig.login=true;
                        ConfigUtil.setMemberInfo(loginRData);
                        RxBus.getInstance().post(loginRData);
                        toNewActivity(MainActivity.class);
                        finish();
                    } else {
                        toNewActivity(SetPsdActiivty.class,JsonUtils.serialize(loginRData));
                    }
                }else{
                    toNewActivity(BoundPhoneActiivty.class,JsonUtils.serialize(regloginDto.getWechatUserInfo()));
                }

            }

            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                //110003
                if(RetCode.RETCODE_110003.getCode().equals(ex.getCode())){
                    // For RETCODE_110003 the exception's extra data is parsed as a RegloginDto,
                    // and its WeChat user info opens BoundPhoneActiivty, the same screen as a
                    // reply without a login result; every other error shows its message.
                    RegloginDto loginRData = JsonUtils.deserialize(ex.getExcpData(), RegloginDto.class);
                    toNewActivity(BoundPhoneActiivty.class,JsonUtils.serialize(loginRData.getWechatUserInfo()));
                }
                else{
                    showToast(ex.getShowMsg());
                }
            }
        });
    }

}
