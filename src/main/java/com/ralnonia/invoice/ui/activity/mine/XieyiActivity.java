/*
 * Shows the activity_xieyi layout and binds six views, two of them (tvTitle, tvContent) beyond the
 * shared header. onCreate writes no text to any of them. Tapping the header's left icon finishes
 * the activity.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;

public class XieyiActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.iv_headLeft)
    public void onViewClicked(View view) {
        // Only the back icon is listed in @OnClick, so the default branch is reached only if
        // another view is wired to this method.
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
