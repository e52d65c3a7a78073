/*
 * Shows a swipeable full-screen gallery of image URLs that arrive as a JSON string in the intent.
 * The string is deserialized into a List<String> and handed to CommonPagerAdapter. For each page,
 * the adapter uses the layout returned by the Function callback, then calls the Function3 callback
 * with the URL and the page view; that callback loads the image into a ZoomImageView with Glide. A
 * TextView shows a "page/total" counter, refreshed while pages are bound and on every scroll
 * callback. Tapping any image closes the screen.
 */
package com.ralnonia.invoice.ui.activity;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.CommonPagerAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ZoomImageView;

import java.util.List;

public class ListPicViewActivity extends BaseActivity {
    @BindView(R.id.vp_list)
    ViewPager vp_list;
    @BindView(R.id.tv_current)
    TextView tv_current;
    String picUrl = "";

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pic_view);
        ButterKnife.bind(this);

        // The unchecked cast relies on the TypeToken describing List<String>. urls is final so the
        // anonymous callbacks below can read it.
        final List<String> urls = (List<String>) JsonUtils.deserialize(getIntentString(), new TypeToken<List<String>>() {
        }.getType());
        CommonPagerAdapter adapter = new CommonPagerAdapter(this).setData(urls)
                .setFunction(new Function() {
                    // The argument is ignored, so every page uses the same item layout.
                    @Override
                    public Integer apply(Object o) {

                        return R.layout.item_list_pic;
                    }
                })
                .setFunction3(new Function3<String, View, Integer, Void>() {
                    // o is the page's URL and view is its inflated layout; the Integer argument is
                    // not read here.
                    @Override
                    public Void apply(String o, View view, Integer o2) {
                        ZoomImageView iv_pic = (ZoomImageView) ViewUtil.findView(view, R.id.iv_pic);
                        Glide.with(mContext).load(o).into(iv_pic);
                        // Binding any page refreshes the counter from the current page, e.g. "1/5"
                        // for the first of five URLs. Scrolling then overwrites it.
                        if (urls != null && urls.size() > 0) {
                            tv_current.setText((vp_list.getCurrentItem() + 1) + "/" + urls.size());
                        }
                        // 点击退出
                        iv_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        return null;
                    }
                });

        vp_list.setAdapter(adapter);
        // ViewPager reports the leftmost visible page as position during a drag. With five URLs,
        // dragging from index 1 toward index 2 keeps "2/5" on screen until position becomes 2, and
        // then the counter shows "3/5".
        vp_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tv_current.setText(position + 1 + "/" + urls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Walks the grant results and stops at the first entry that is not PERMISSION_GRANTED. An
     * empty array leaves success true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //requestCode即所声明的权限获取码，在checkSelfPermission时传入
        boolean success = true;
        for (int i = 0; i < grantResults.length; i++) {
            success = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!success) {
                break;
            }
        }
    }

}
