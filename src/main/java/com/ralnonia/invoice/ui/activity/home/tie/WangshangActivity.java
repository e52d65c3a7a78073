/*
 * Shows an introduction screen for online-bank discounting and sends the user on from it. Like the
 * application screen, it reads an integer code through getIntentInt(0) and a name from
 * "intent_key_data2". When next is tapped, a code of exactly 1 forwards both values to
 * OpenApplicationActivity under the same keys. Any other code shows a dialog that tells the user
 * to open the account on a desktop computer and offers to copy the site address.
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

/*
 *
 * 网商
 *
 * */

public class WangshangActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Defaults to 0, and the default also counts as "not 1", so the desktop dialog appears for it.
     */
    private Integer sdCode = 0;
    private String sdName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangshang);
        // The binder is kept in mUnbinder, a field inherited from BaseActivity.
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("网商银行贴现");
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
                // Only exactly 1 continues inside the app. Every other code, 0 included, falls to
                // the dialog.
                if(sdCode==1){
                    Intent intent =new Intent(mContext, OpenApplicationActivity.class);
                    intent.putExtra("intent_key_data2",sdName);
                    intent.putExtra("intent_key_data",sdCode);
                    // This screen stays on the back stack, so going back from the application
                    // screen returns here.
                    startActivity(intent);
                }else {
                    new TwoChooseDialog(mContext).setDialogTitle("提示").setDialogSubTitle("请前往电脑端进行开户操作www.billportal.example").setConfirm("复制链接").setCancel("关闭").setTextPurpleColor().setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer integer) {
                            // Only the value 1 copies the address to the clipboard under the label
                            // passed as the first argument and confirms with a toast. Other values
                            // just return.
                            if(integer==1){
                                AppUtil.addToClipBoard("融易贴","www.billportal.example",mContext);
                                showToast("复制成功");
                            }


                            return null;
                        }
                    }).show();
                }
                break;
        }
    }
}
