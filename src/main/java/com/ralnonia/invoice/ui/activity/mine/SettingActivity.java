/*
 * Settings screen that shows the bound WeChat nickname, the app cache size and the version, and
 * routes row clicks to the agreements, about, logout, cache clearing and WeChat binding. WeChat
 * binding happens in two steps: a click sends a SendAuth request through the IWXAPI created in
 * onCreate, and a WxLoginCode later delivered to the consumer registered with doSubscribe passes
 * its code to bindWx, which sends it to the server and updates the cached member info.
 * getCacheSize reads the cache size off the main thread and stores it in size, which also decides
 * whether the clear-cache dialog is offered.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.MessageNotify;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.wxlogin.BindWxBean;
import com.ralnonia.invoice.entity.doc.wxlogin.BindWxRequest;
import com.ralnonia.invoice.entity.doc.wxlogin.WxLoginCode;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.function.Function;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R.id.tv_weChatData)
    TextView tvWeChatData;
    @BindView(R.id.ll_weChat)
    LinearLayout llWeChat;
    @BindView(R.id.tv_clearCache)
    TextView tvClearCache;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @BindView(R.id.ll_clearCache)
    LinearLayout llClearCache;
    @BindView(R.id.tv_versionUpdate)
    TextView tvVersionUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_versionUpdate)
    LinearLayout llVersionUpdate;
    @BindView(R.id.tv_aboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tv_logOut)
    TextView tvLogOut;
    @BindView(R.id.tv_hideXieyi)
    TextView tvHideXieyi;
    @BindView(R.id.tv_userXieyi)
    TextView tvUserXieyi;
    /**
     * Created once in onCreate; used only to check that WeChat is installed and to send the auth
     * request.
     */
    private IWXAPI wxApi;
    /**
     * Last cache size in bytes reported by getCacheSize. It stays 0 until the first read arrives,
     * so a tap on clear cache before then shows no dialog.
     */
    private long size = 0;
    String shareTitle = "轻松做票  乐享生活 开启手机电票新纪元";
    String shareDescription = "集业务制单及财务管理于一体，体验一站式做票及后台管理，极大提升工作效率，轻松做票，乐享生活。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        mUnbinder = ButterKnife.bind(this);
        initHeader();
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        showWeChat();
        getCacheSize();
        // The version label is the app's version name with a v in front, e.g. 1.2.0 becomes
        // v1.2.0.
        tvVersion.setText("v" + AppUtil.getAppVersionName(getApplicationContext()));
        // Each WxLoginCode delivered to this consumer starts bindWx with its code.
        doSubscribe(WxLoginCode.class, new Consumer<WxLoginCode>() {
            @Override
            public void accept(WxLoginCode wxLoginCode) throws Exception {
                bindWx(wxLoginCode.getCode());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        tvHeadTitle.setText("设置");
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows the cached WeChat nickname when ConfigUtil reports a binding, otherwise the unbound
     * label.
     */
    private void showWeChat() {
        tvWeChatData.setText(ConfigUtil.bindWechat() ? ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getWxNickName() : "未绑定");
    }

    @OnClick({R.id.ll_weChat, R.id.ll_clearCache, R.id.ll_versionUpdate, R.id.tv_aboutUs, R.id.tv_logOut, R.id.tv_userXieyi, R.id.tv_hideXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userXieyi:
                toNewActivity(UserXieyiActivity.class);
                break;
            case R.id.tv_hideXieyi:
                // The privacy agreement opens in WebViewActivity, with the page address and the
                // title passed as the two intent extras.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("intent_key_data", "https://www.app-site.example/privacy.html");
                intent.putExtra("intent_key_data1", "隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_logOut:
                // Logout is offered only when logged in; otherwise a toast is shown and nothing
                // changes.
                if (ConfigUtil.isLogin()) {
                    new TwoChooseDialog(this).setDialogTitle("退出登录").setDialogSubTitle("是否退出登录").setConfirm("确定").setCancel("取消").setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer o) {
                            // Any non-zero choice from the dialog logs out. State is cleared first
                            // (the flags, both tokens, and the member info replaced with an empty
                            // LoginRData), and the two bus events are posted afterwards, so
                            // listeners that react to them already see the logged-out state.
                            if (o != 0) {
                                ConfigUtil.setIsLogin(false);
                                ConfigUtil.setIsComplete(false);
                                HttpConfigUtil.saveRefreshToken("");
                                HttpConfigUtil.saveToken("");
                                ConfigUtil.setMemberInfo(new LoginRData());
                                RxBus.getInstance().post(new MessageNotify());
                                RxBus.getInstance().post(new LoginRData());
                                finish();
                            }
                            return null;
                        }
                    }).show();
                } else {
                    showToast("未登录!");
                }
                break;
            case R.id.tv_aboutUs:
                toNewActivity(AboutActivity.class);
                break;
            case R.id.ll_versionUpdate:
                queryNewVersion();
                break;
            case R.id.ll_clearCache:
                // The clear-cache dialog appears only when more than 1024 bytes are cached; after
                // deletion getCacheSize runs again to refresh the label and size.
                if (size > 1024) {
                    new TwoChooseDialog(this).setDialogTitle("删除缓存").setDialogSubTitle("删除缓存会删除生成过的分享图片,是否确定?").setConfirm("确定").setCancel("取消").setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer o) {
                            if (o != 0) {
                                AppUtil.deleteCache(getApplicationContext());
                                getCacheSize();
                            }
                            return null;
                        }
                    }).show();
                }
                break;
            case R.id.ll_weChat:
                // An account that is already bound, or a device without the WeChat app, stops
                // here, before any auth request is sent.
                if (ConfigUtil.bindWechat()) {
                    showToast("已绑定微信!");
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    showToast("请先安装微信应用");
                    return;
                }
                // The authorization asks for the user-info scope.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定微信
     *
     * @param code 微信code
     */
    private void bindWx(String code) {
        // The bind request carries the member id, the code received from WeChat and an app type of
        // 5.
        BindWxRequest bindWxData = new BindWxRequest().setMemberId(ConfigUtil.getMemberId()).setCode(code).setAppType(5);
        HttpMethods.getInstance().bindWx(bindWxData).subscribe(new MyObserver<BindWxBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(BindWxBean s) {
                hideProgressBar();
                showToast("绑定成功");
                // The server's nickname is written into the cached member info and saved back with
                // setMemberInfo, so showWeChat reads the new name.
                LoginRData temp = ConfigUtil.getMemberInfo();
                temp.getTxAppMemberBaseInfoVO().setWxNickName(s.getWxNickName());
                ConfigUtil.setMemberInfo(temp);
                showWeChat();
                tvWeChatData.setText(s.getWxNickName());
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showWeChat();
                showToast(ex.getShowMsg());
            }
        });
    }

    /**
     * 获取缓存
     */
    private void getCacheSize() {
        // The cache size is computed on an io thread and delivered on the main thread, where the
        // label is updated.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(AppUtil.getCacheSize(getApplicationContext()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                // Bytes are divided by 1024 twice and shown with up to three decimals, e.g.
                // 1572864 bytes gives 1.5M and 2500000 bytes gives 2.384M.
                size = aLong;
                Float f = aLong * 1.0f / 1024 / 1024;
                DecimalFormat df = new DecimalFormat("##.###");
                tvCacheSize.setText(df.format(f) + "M");
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }

    private void share(int type) {
    }

    private void queryNewVersion() {
    }


}
