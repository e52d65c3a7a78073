/*
 * Second step of a password reset: it takes the phone number handed over by the previous screen,
 * checks two password entries on the device, and sends them to the server. onCreate reads the
 * phone and an int extra from the intent. The button handler runs its checks in a fixed order and
 * calls changePsw only when every check passes. changePsw shows a progress bar when it subscribes
 * and hides it on an error or a result; a true result opens login.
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
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.wxlogin.ForgetPsdBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.ModelUtils;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class ForgetPsd2Actiivty extends BaseActivity {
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
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_psd1)
    EditText etPsd1;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Starts empty and is filled in onCreate from the intent string; changePsw sends it as the
     * mobile field.
     */
    String phone = "";
    /**
     * Read from "intent_key_data2" in onCreate; it stays 0 when that extra is absent.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd2);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("");
        // ForgetPsdActiivty opens this screen with toNewActivity(ForgetPsd2Actiivty.class, phone),
        // so the intent string carries the phone number it verified.
        phone = getIntentString();
        type = getIntent().getIntExtra("intent_key_data2", 0);
    }

    @SingleClick
    @OnClick({R.id.bt_login, R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Runs on every submit click, before any validation, so it is set whether or not
                // the request is sent.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Only on EMUI at API level 27 or above, the confirm field is reset to a plain
                // text input type and the password transformation is applied again, so its
                // characters stay masked.
                if (ModelUtils.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    etPsd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPsd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String psd = etPsd.getText().toString();
                String psd1 = etPsd1.getText().toString();
                // The checks run in order: mismatch, then length, then StringUtil.isLetterDigit.
                // For example, "abc12" typed in both fields passes the match check but fails 5 <
                // 6, so no request is sent.
                if (!psd.equals(psd1)){
                    showToast("两次密码不一致");
                }else if (psd.length()<6) {
                    showToast("密码长度不少于6位");
                }
                else if (!StringUtil.isLetterDigit(psd)){
                    showToast("密码应包含数字或大小字母组合");
                }else {
                    // Reached only when both entries are equal, have at least 6 characters and
                    // pass isLetterDigit.
                    changePsw();
                }

                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePsw() {
        ForgetPsdBean forgetPsdBean = new ForgetPsdBean();
        // Both passwords are read again from the fields here; the values checked in onViewClicked
        // are not passed in.
        forgetPsdBean.setMobile(phone).setNewPassword(etPsd.getText().toString()).setVerifyPassword(etPsd1.getText().toString());
        HttpMethods.getInstance().forGetPsd2(forgetPsdBean)
                .subscribe(new MyObserver<ForgetPsdBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        // Registering the subscription with addDisposable hands it to
                        // BaseActivity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ForgetPsdBean forgetPsdBean) {
                        hideProgressBar();
                        // Only a true result opens login and closes this screen. A false result
                        // hides the progress bar and shows no message.
                        if (forgetPsdBean.isResult()) {
                            showToast("密码修改成功");
                            toNewActivity(LoginActivity.class);
                            // Finishing after opening login means Back does not return to this
                            // screen.
                            finish();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
