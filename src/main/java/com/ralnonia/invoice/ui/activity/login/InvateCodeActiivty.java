/*
 * Binds an invitation code to a member who has just signed in, then either finishes the login or
 * sends the member on to set a password. onCreate rebuilds the LoginRData from JSON passed in the
 * intent. verify sends the member id, the entered code and client 2. When the server returns
 * resultType 1, a member who has a login password is marked logged in, saved, posted on RxBus and
 * sent to MainActivity. A member without one is sent to SetPsdActiivty with the same data as JSON.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.ralnonia.invoice.entity.doc.wxlogin.BindCodeBean;
import com.ralnonia.invoice.entity.doc.wxlogin.BindInviteCodeRequest;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class InvateCodeActiivty extends BaseActivity {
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
    @BindView(R.id.et_invitecode)
    EditText etInvitecode;
    @BindView(R.id.cc_ll)
    ConstraintLayout ccLl;
    @BindView(R.id.bt_commit)
    Button btCommit;

    String  phone = "";
    /**
     * Holds the signed-in member's data. verify reads the member id and the has-password flag from
     * it, and the success path updates and saves it.
     */
    LoginRData loginRData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invatecode);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("");
        // Expects the intent string to be LoginRData serialized as JSON, the same form this screen
        // passes on to SetPsdActiivty.
        loginRData = JsonUtils.deserialize(getIntentString(), LoginRData.class);
        phone = loginRData.getTxAppMemberBaseInfoVO().getMobile();
    }

    @SingleClick
    @OnClick({R.id.bt_commit, R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                String code = etInvitecode.getText().toString();
                // An input rejected by StringUtil.isNull stops here. Otherwise verify reads the
                // field again for the request.
                if (StringUtil.isNull(code)){
                    showToast("请输入邀请码!");
                }else {
                    verify();
                }
                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    /**
     * 绑定邀请码
     */
    private void verify() {
        // The client is fixed at 2, and the extend code is read from the field when the request is
        // built.
        BindInviteCodeRequest forgetPsdBean = new BindInviteCodeRequest().setMemberId(loginRData.getTxAppMemberBaseInfoVO().getMemberId()).setExtendCode(etInvitecode.getText().toString()).setClient(2);
        HttpMethods.getInstance().bindInviteCode(forgetPsdBean)
                .subscribe(new MyObserver<BindCodeBean>() {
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
                    public void onNext(BindCodeBean forgetPsdBean) {
                        hideProgressBar();
                        // Only resultType 1 counts as success; any other result shows the server's
                        // resultMsg.
                        if (forgetPsdBean != null&&forgetPsdBean.getResultType() == 1){
                            if (loginRData.isHasLoginPsw()){
                                showToast("登陆成功！");
                                // The login flags are set before extensionCodeUseFlag is set to 1
                                // and the data is saved, so the stored member info and the RxBus
                                // event both carry the flag.
                                ConfigUtil.setIsLogin(true);
                                HttpConfig.login = true;
                                loginRData.setExtensionCodeUseFlag(1);
                                ConfigUtil.setMemberInfo(loginRData);
                                RxBus.getInstance().post(loginRData);
                                toNewActivity(MainActivity.class);
                                finish();
                            }else {
                                // Passes the member data forward as JSON so SetPsdActiivty
                                // receives it in the same form this screen did.
                                toNewActivity(SetPsdActiivty.class, JsonUtils.serialize(loginRData));
                            }
                            finish();
                        }else {
                            showToast(forgetPsdBean.getResultMsg());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
