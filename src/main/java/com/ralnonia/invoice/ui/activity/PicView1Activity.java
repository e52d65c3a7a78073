/*
 * Shows one invoice image in a ZoomImageView under a fixed header title; the image URL comes from
 * the intent string. The int extra intent_key_data1 picks the mode: 11 marks the image as the
 * front one, and any other value is kept as its position. The delete button posts a PicDoc on
 * RxBus, with status "111" and position 0 for the front image or "112" and the stored position
 * otherwise, then closes. This screen removes nothing itself; RxBus subscribers act on the event.
 */
package com.ralnonia.invoice.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.entity.doc.PicDoc;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.views.ZoomImageView;

public class PicView1Activity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.iv_pic)
    ZoomImageView ivPic;
    /**
     * Both fields are set once in onCreate and read only by the delete branch.
     */
    private boolean isfront=false;
    private int persition = 0;
    /**
     * The back arrow just closes the screen. Delete posts its event before finish(), so the event
     * goes out even though the screen closes right after.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.iv_delete:
                PicDoc picDoc=new PicDoc();
                if (isfront){
                    picDoc.setStatus("111").setPersition(0);
                    RxBus.getInstance().post(picDoc);
                }else {
                    picDoc.setStatus("112").setPersition(persition);
                    RxBus.getInstance().post(picDoc);
                }

                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view1);
        ButterKnife.bind(this);
        tvHeadTitle.setText("票面图片");
        Glide.with(mContext).load(getIntentString()).into(ivPic);
        // Example: an extra of 11 sets isfront and leaves persition at 0, while an extra of 3
        // gives persition 3. A missing extra defaults to 0 and becomes position 0 in "112" mode. A
        // real position of 11 cannot be passed, because 11 always means front.
        if (getIntent().getIntExtra("intent_key_data1",0)==11){
            isfront=true;
        }else {
            persition=getIntent().getIntExtra("intent_key_data1",0);
        }

    }

    /**
     * Stops at the first result that is not PERMISSION_GRANTED. An empty array leaves success
     * true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //requestCode即所声明的权限获取码，在checkSelfPermission时传入
        boolean success = true;
        for (int i = 0; i < grantResults.length; i++) {
            success = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if(!success){
                break;
            }
        }
    }
}
