/*
 * Shows an introduction screen whose next button either opens OpenApplicationActivity or shows a
 * dialog that offers to copy a desktop address to the clipboard. The mode and a name come from the
 * launching intent in onCreate and stay in sdCode and sdName until the click.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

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
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.function.Function;

public class FumingActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Only the value 1 opens the next screen; 0 and any other value show the dialog instead.
     */
    private Integer sdCode = 0;
    private String sdName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuming);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("富民银行贴现");
        // Both values are read once at creation and forwarded unchanged if the next screen opens.
        sdCode = getIntentInt(0);
        sdName = getIntent().getStringExtra("intent_key_data2");

    }


    @OnClick({R.id.iv_headLeft, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_next:
                if (sdCode == 1) {
                    Intent intent = new Intent(mContext, OpenApplicationActivity.class);
                    intent.putExtra("intent_key_data2", sdName);
                    // The keys mirror the ones read in onCreate, so the next screen receives the
                    // same two extras.
                    intent.putExtra("intent_key_data", sdCode);
                    startActivity(intent);
                } else {
                    // 弹框说明 复制到剪切板
                    new TwoChooseDialog(mContext)
                            .setDialogTitle("提示")
                            .setDialogSubTitle("请前往电脑端进行开户操作www.bill-portal.example")
                            .setConfirm("复制链接")
                            .setCancel("关闭")
                            .setTextPurpleColor()
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer integer) {
                                    // The dialog passes 1 for the confirm button; any other value,
                                    // such as the one for cancel, copies nothing.
                                    if (integer == 1) {
                                        //复制到剪贴板
                                        AppUtil.addToClipBoard("融易贴", "www.bill-portal.example", mContext);
                                    }
                                    return null;
                                }
                            })
                            .show();

                }

                break;
        }
    }
}
