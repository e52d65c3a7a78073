/*
 * Shows the details of one funding party that arrives as a JSON string in the launching intent.
 * onCreate binds the views, sets the header, decodes the string into a BillTieBean and, when that
 * gives a bean, passes it to bindDate. bindDate fills the logo, name and description and loads up
 * to three attachment images. It also keeps the split image URLs in list, which the click handler
 * later reads to open a picture viewer for the tapped thumbnail.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.statusbar.StatusBarUtil;
import com.ralnonia.invoice.views.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class ZifangListDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;

    /**
     * Bean decoded from the intent; when decoding gives null, no view is filled and the layout
     * defaults stay.
     */
    BillTieBean info;

    /**
     * Attachment URLs split from the semicolon-separated string; stays null unless bindDate
     * reaches a non-empty attachment value, which is why each click case checks it.
     */
    List<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zifang_detail);
        StatusBarUtil.setStatusBarMode(ZifangListDetailActivity.this, true, R.color.app_home_top);
        mUnbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("资方简介");


        info= JsonUtils.deserialize(getIntentString(),BillTieBean.class);

        if (info!=null){
            bindDate(info);
        }

    }

    private void bindDate(BillTieBean info) {
        // Each field is applied only when its text is not empty, so an empty value leaves the
        // layout's own content in place.
        if (!info.getChannelLogoUrl().equals("")){
            Glide.with(mContext).load(info.getChannelLogoUrl()).into(ivHead);
        }
        if (!info.getSdChannelName().equals("")){
            tvTitle.setText(info.getSdChannelName());
        }
        if (!info.getDescriptionText().equals("")){
            tvContent.setText(info.getDescriptionText());
        }

        if (!info.getAttachmentImgUrls().equals("")){
            // Example: "a.png;b.png" splits into two entries, so the size 2 branch loads ivImg1
            // and ivImg2 and ivImg3 keeps its layout image; four or more entries match no branch
            // and no image is loaded.
            String[] arr =info.getAttachmentImgUrls().split(";");
            list= Arrays.asList(arr);
            if (list.size()>0){
                if (list.size()==1){
                    Glide.with(mContext).load(list.get(0)).into(ivImg1);

                }else if (list.size()==2){
                    Glide.with(mContext).load(list.get(0)).into(ivImg1);
                    Glide.with(mContext).load(list.get(1)).into(ivImg2);
                }else if (list.size()==3){
                    Glide.with(mContext).load(list.get(0)).into(ivImg1);
                    Glide.with(mContext).load(list.get(1)).into(ivImg2);
                    Glide.with(mContext).load(list.get(2)).into(ivImg3);
                }
            }
        }
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_img1:
                // A thumbnail opens the viewer only when list has an entry at its index, so
                // tapping an empty slot does nothing; the third slot needs exactly three entries,
                // as in bindDate.
                if (list!=null&&list.size()>0){
                    toNewActivity(PicViewActivity.class,list.get(0));
                }
                break;
            case R.id.iv_img2:
                if (list!=null&&list.size()>1){
                    toNewActivity(PicViewActivity.class,list.get(1));
                }
                break;
            case R.id.iv_img3:
                if (list!=null&&list.size()==3){
                    toNewActivity(PicViewActivity.class,list.get(2));
                }
                break;
        }
    }
}
