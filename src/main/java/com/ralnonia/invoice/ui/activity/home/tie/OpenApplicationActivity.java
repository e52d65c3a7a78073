/*
 * Shows the account-opening application screen and decides where each tap leads. onCreate reads an
 * integer code through getIntentInt(0) and a name from the "intent_key_data2" extra, and it stores
 * both in fields. The next button passes those two values on to BillTieApplication3Activity. It
 * does so only when the user is logged in and the member's real-name value is exactly 2. Otherwise
 * it opens the login screen or shows a dialog that leads to PersonAuditActivity. The other buttons
 * open one of two example images in PicViewActivity or start an image download from a fixed URL.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.util.DownloadImageTask;
import com.ralnonia.invoice.util.function.Function;

/*
 *开户申请
 */

public class OpenApplicationActivity extends BaseActivity {


    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.tv_see_example1)
    TextView tvSeeExample1;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_see_example)
    TextView tvSeeExample;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Starts at 0 and is replaced in onCreate. It is forwarded unchanged under "intent_key_data".
     */
    private Integer sdCode = 0;
    /**
     * Can become null in onCreate if the caller sent no "intent_key_data2" string, because
     * getStringExtra returns null for a missing extra. The value is forwarded as it is.
     */
    private String sdName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openapplicate);
        ButterKnife.bind(this);
        tvHeadTitle.setText("开户申请");
        // Both values are read once here and are only read again when the next button builds its
        // intent.
        sdCode = getIntentInt(0);
        sdName = getIntent().getStringExtra("intent_key_data2");
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_next, R.id.tv_see_example1, R.id.tv_see_example, R.id.tv_download})
    public void onViewClicked(View view) {
        // The switch routes by view id, so every id listed in @OnClick needs a case here, or its
        // tap does nothing.
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_next:
//                判断是否登录
                if (ConfigUtil.isLogin()) {
                    // 2 = real-name verified
                    if (ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getRealNameVrfy() == 2) {
                        // This branch is reached only when logged in and the real-name value is
                        // exactly 2. The name and the code go back out under the same keys this
                        // screen read them from, name under "intent_key_data2" and code under
                        // "intent_key_data".
                        Intent intent = new Intent(mContext, BillTieApplication3Activity.class);
                        intent.putExtra("intent_key_data2", sdName);
                        intent.putExtra("intent_key_data", sdCode);
                        startActivity(intent);
                    } else {
                        // The dialog calls apply with an Integer. Only the value 1 opens
                        // PersonAuditActivity, and any other value does nothing in this callback.
                        new TwoChooseDialog(mContext).setDialogTitle("提示").setDialogSubTitle("未实名认证，请认证！").setCancel("返回").setConfirm("去认证").setTextPurpleColor().setFunction(new Function<Integer, Void>() {
                            @Override
                            public Void apply(Integer integer) {
                                if (integer == 1) {
                                    toNewActivity(PersonAuditActivity.class);
                                }
                                return null;
                            }
                        }).show();

                    }
                } else {
                    // If the user is not logged in, the login screen opens. This activity is not
                    // finished, so returning from login lands here again.
                    toNewActivity(LoginActivity.class);
                }
                break;

            case R.id.tv_see_example:
                // Passes the example image URL as the extra that PicViewActivity displays. The
                // tv_see_example1 case further down does the same with the second URL.
                toNewActivity(PicViewActivity.class,"https://files.billportal.example/samples/example1.jpg");
                break;
            case R.id.tv_download:
                downloadphoto();
                break;
            case R.id.tv_see_example1:
                toNewActivity(PicViewActivity.class,"https://files.billportal.example/samples/example2.jpg");
                break;
        }

    }

    /**
     * Each tap creates a new DownloadImageTask with the activity context and executes it with the
     * single fixed URL.
     */
    private void downloadphoto() {
        String filePath = "https://www.billportal.example/platform/pdf/%E7%94%B5%E5%AD%90%E5%95%86%E4%B8%9A%E6%B1%87%E7%A5%A8%E6%9E%81%E9%80%9F%E8%B4%B4%E7%8E%B0%E5%8D%8F%E8%AE%AE%EF%BC%882020%E5%B9%B4%E7%89%88%EF%BC%89.jpg";
        DownloadImageTask task=new DownloadImageTask(mContext);
        task.execute(filePath);
    }
}
