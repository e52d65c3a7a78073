/*
 * Shows two tabbed pages for one bill. The first is a verification-detail fragment built from two
 * intent strings, and the second is a web fragment. Callers start the activity through
 * toCheckBillFrontActivity, which packs the extras that initView reads back. The back arrow
 * finishes the activity, and onDestroy posts a MessageNotify on RxBus.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.WeiboTimelineAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.MessageNotify;
import com.ralnonia.invoice.ui.fragment.WebFragment;
import com.ralnonia.invoice.ui.fragment.bill.VerifyDetailFragment;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.statusbar.StatusBarUtil;

import java.util.ArrayList;

public class CheckBillFrontActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Reused while the page list is built, so after initView it holds the second page.
     */
    Fragment f;
    boolean isTicketOut;
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_list)
    ViewPager vp_list;
    /**
     * Tab labels, one per page, in the order the fragments are added.
     */
    private String[] titles = {"验票报告", "票面信息"};

    @SingleClick
    @OnClick({R.id.iv_headLeft})
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bill_front);
        ButterKnife.bind(this);
        // Fields become usable only after ButterKnife.bind, so the title is set, and initView
        // runs, after that call.
        tvHeadTitle.setText("票面信息");
        initView();
    }

    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white_CCFFFFFF);
        ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
        // Reads the two extras that toCheckBillFrontActivity stores under the data2 and data3
        // keys.
        f = VerifyDetailFragment.newInstance(getIntent().getStringExtra("intent_key_data2"),getIntent().getStringExtra("intent_key_data3"));
        mFragmentArrayList.add(f);
        isTicketOut = getIntent().getBooleanExtra("isticketout", false);
        f = WebFragment.newInstance(getIntentString());
        mFragmentArrayList.add(f);
        WeiboTimelineAdapter mTimelineAdapter = new WeiboTimelineAdapter(mContext, getSupportFragmentManager(), mFragmentArrayList, titles);
        vp_list.setAdapter(mTimelineAdapter);
        // With only two pages, a limit of 2 keeps both fragments retained while the user switches
        // tabs.
        vp_list.setOffscreenPageLimit(2);
        vp_list.addOnPageChangeListener(this);
        // Run after the adapter is set so the tabs take their titles from the pager's adapter.
        tl_tabs.setupWithViewPager(vp_list);
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // tv_headTitle is inherited and is a separate field from the tvHeadTitle bound here.
        tv_headTitle.setText("票据信息");
    }

    /**
     * The three page-change callbacks are empty and only satisfy the listener registered in
     * initView.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, on every destruction of this activity.
        RxBus.getInstance().post(new MessageNotify());
    }

    /**
     * Starts the activity from the given context with the four extras that initView and getIntent
     * read.
     */
    public static void toCheckBillFrontActivity(Context mActivity, boolean isOutTicket,  String url,String data2,String data3) {
        Intent intent = new Intent(mActivity, CheckBillFrontActivity.class);
        intent.putExtra("isticketout", isOutTicket);
        intent.putExtra("intent_key_data", url);
        intent.putExtra("intent_key_data2", data2);
        intent.putExtra("intent_key_data3", data3);
        mActivity.startActivity(intent);
    }
}
