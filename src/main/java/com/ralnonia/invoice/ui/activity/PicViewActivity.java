/*
 * Shows an image in a zoomable view. Glide loads it from the string the launching intent carries.
 */
package com.ralnonia.invoice.ui.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.views.ZoomImageView;

/**
 * Full-screen view of the picture whose URL is the intent string. Tapping it closes the screen.
 */
public class PicViewActivity extends BaseActivity {
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;
    @BindView(R.id.iv_pic)
    ZoomImageView iv_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view);
        // Binding must follow setContentView so that cl_content and iv_pic can be found in the
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // Glide fetches the picture in the background and fills iv_pic when it arrives.
        Glide.with(mContext).load(getIntentString()).into(iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
