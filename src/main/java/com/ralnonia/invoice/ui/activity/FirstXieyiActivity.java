/*
 * Shows the agreement screen and records the user's consent. Tapping agree stores is_guide_first
 * as 1 through SPUtils and closes the screen, so MainActivity's check of that value stops
 * reopening it. Tapping disagree only shows a notice dialog and leaves the screen open, so the
 * user can choose again.
 */
package com.ralnonia.invoice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity1;
import com.ralnonia.invoice.dialog.OneChooseDialog;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.statusbar.StatusBarUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FirstXieyiActivity extends BaseActivity1 {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    private volatile boolean mainStarted = false;
    private Lock lock = new ReentrantLock();
    private int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstxieyi);
        StatusBarUtil.setStatusBarMode(this, true, R.color.app_color);
        mUnbinder = ButterKnife.bind(this);

    }

    /**
     * Builds a one-button notice saying the software can be used only after reading and agreeing
     * to the user agreement and privacy policy. The callback passed to setFunction returns null
     * and does nothing else, so nothing changes and the agreement screen stays where it is.
     */
    private void showDialog() {
        new OneChooseDialog(this).setDialogTitle("提示")
                .setDialogSubTitle("您阅读并同意《用户协议和隐私政策》后，方可使用本软件")
                .setConfirm("确定").setCancel(false).setFunction(new Function() {
            @Override
            public Object apply(Object o) {
                return null;
            }
        }).show();
    }

    /**
     * ButterKnife routes clicks on both bound text views here. On agree, the flag is written
     * before finish(), so MainActivity reads 1 when it runs its check again in onRestart.
     */
    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                SPUtils.putIntValue("is_guide_first", 1);
                finish();
                break;
            case R.id.tv_disagree:
                showDialog();
                break;
        }
    }


}
