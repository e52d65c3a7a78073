/*
 * Shows the transferee-profile screen with the same layout and title as TransfereeActivity, but it
 * loads no data. onCreate binds the views, sets the title and then calls initview, which has no
 * body. The only click that has an effect is the header back arrow, which closes the screen.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;

public class TransfereeJianActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_campanyname)
    TextView tvCampanyname;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_card1)
    ImageView ivCard1;
    @BindView(R.id.iv_card2)
    ImageView ivCard2;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferee);
        // Binding must come before the title is set, because tvHeadTitle is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        tvHeadTitle.setText("受让方简介");
        bean = new HomeBillRecognizeBean();
        initview();
    }

    HomeBillRecognizeBean bean;

    private void initview() {

    }


    @SingleClick
    @OnClick({R.id.iv_headLeft, 2131231016, 2131230761})
    public void onViewClicked(View view) {
        // Only the back arrow is matched; clicks from any other bound id fall through to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
