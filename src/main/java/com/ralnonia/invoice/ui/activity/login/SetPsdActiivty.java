/*
 * Lets a newly registered user without a login password set one. It rebuilds the LoginRData passed
 * as JSON by RegisterActivity, taking the member id and token from it, and checks the two password
 * fields before submitting a RegisterBean through setPsdregister. When the reply reports a
 * password, the session is marked logged in, member info is stored and posted on RxBus,
 * MainActivity opens and this activity finishes; otherwise another SetPsdActiivty is started with
 * the new reply.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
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
import com.ralnonia.invoice.entity.doc.wxlogin.RegisterBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.ModelUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class SetPsdActiivty extends BaseActivity {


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
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_psd1)
    EditText etPsd1;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Stays empty until onCreate copies it from the deserialized login data.
     */
    String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psd);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("");
        // Needs the intent string to hold the LoginRData JSON that RegisterActivity serializes;
        // the member id is read from it right away.
        loginRData = JsonUtils.deserialize(getIntentString(), LoginRData.class);
        memberId = loginRData.getTxAppMemberBaseInfoVO().getMemberId();
    }

    @SingleClick
    @OnClick({R.id.bt_login, R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // On EMUI devices at API 27 and above the confirm field is switched to plain text
                // input with a password transformation, so its text stays masked.
                if (ModelUtils.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    etPsd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPsd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String psd = etPsd.getText().toString();
                String psd1 = etPsd1.getText().toString();
                // Checks run in order: match, then length, then character rule, e.g. "abc12" typed
                // twice passes the match but fails the six-character minimum.
                if (!psd.equals(psd1)) {
                    showToast("两次密码不一致");
                    return;
                }
                if (psd.length() < 6) {
                    showToast("密码长度不少于6位");
                    return;
                }
                if (!StringUtil.isLetterDigit(psd)) {
                    showToast("密码应包含数字或大小字母组合");
                    return;
                }
                setPsw();
                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    /**
     * Login data rebuilt from the intent; it supplies the token sent with the new password.
     */
    LoginRData loginRData;

    private void setPsw() {
        RegisterBean registerBean = new RegisterBean();
        // Both password fields are sent along with the token from the earlier login response.
        registerBean.setMemberId(memberId)
                .setPassword(etPsd.getText().toString())
                .setVerifyPassword(etPsd1.getText().toString())
                .setToken(loginRData.getToken());
        HttpMethods.getInstance().setPsdregister(registerBean).subscribe(new MyObserver<LoginRData>() {
            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginRData loginRData) {
                // The parameter shadows the field, so the field keeps the data from the intent
                // while this reply drives the branching.
                hideProgressBar();
                showToast("登陆成功！");
                if (loginRData.isHasLoginPsw()) {
                    ConfigUtil.setIsLogin(true);
                    HttpConfig.login = true;
                    ConfigUtil.setMemberInfo(loginRData);
                    RxBus.getInstance().post(loginRData);
                    toNewActivity(MainActivity.class);
                    showToast("设置密码成功");
                    finish();
                } else {
                    // This branch does not finish, so the new instance opens on top of the current
                    // one.
                    toNewActivity(SetPsdActiivty.class, JsonUtils.serialize(loginRData));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
