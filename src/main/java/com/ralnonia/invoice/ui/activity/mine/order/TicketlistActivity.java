/*
 * Shows an enterprise's transferred orders as five ViewPager pages, each a TicketFragment filtered
 * by a state string, with a scrollable TabLayout that takes its titles from the adapter. onCreate
 * binds the views, sets the header title, then builds the pages and opens the tab index read from
 * the intent. The static companyId outlives any one instance and is reset when the activity is
 * destroyed. A RefushFrag callback can be registered through setRefushFrag.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.ui.fragment.TicketFragment;

import java.util.ArrayList;

/**
 * 企业受让订单列表，按交易状态分页
 */
public class TicketlistActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so every instance shares one value; onDestroy sets it back to an empty string.
     */
    public static  String companyId ="";
    @BindView(R.id.vp_list)
    ViewPager vp_list;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    /**
     * Indexed like mFragmentArrayList, so the titles must stay in the same order as the fragments'
     * states.
     */
    private String[] tabTitles = new String[]{"全部", "待背书", "交易处理中", "交易完成", "交易失败"};
    /**
     * Holds the callback passed to setRefushFrag.
     */
    RefushFrag refushFrag ;
    private ArrayList<Fragment> mFragmentArrayList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketlist);
        mFragmentArrayList = new ArrayList<>();
        // Binding must happen before init, which uses vp_list and tl_tabs.
        ButterKnife.bind(this);
        initHeader();
        init();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        tv_headTitle.setText("企业受让订单");
    }

    private void init() {
        // Used below as an index into the five fragments, so it must be 0 to 4, or the get call
        // throws.
        int position = getIntentInt(0);
        mFragmentArrayList = new ArrayList<>();
        // Each state pairs with the title at the same index: "" with 全部, "1" with 待背书, up to "4"
        // with 交易失败.
        TicketFragment ticket0 = new TicketFragment();
        ticket0.setState("");
        mFragmentArrayList.add(ticket0);
        TicketFragment ticket1 = new TicketFragment();
        ticket1.setState("1");
        mFragmentArrayList.add(ticket1);
        TicketFragment ticket2 = new TicketFragment();
        ticket2.setState("2");
        mFragmentArrayList.add(ticket2);
        TicketFragment ticket3 = new TicketFragment();
        ticket3.setState("3");
        mFragmentArrayList.add(ticket3);
        TicketFragment ticket4 = new TicketFragment();
        ticket4.setState("4");
        mFragmentArrayList.add(ticket4);
        ((TicketFragment) mFragmentArrayList.get(position)).setLoadAtFirst(true);
        // Only the fragment at the starting position has been marked to load at first. The adapter
        // serves the prebuilt fragments by position.
        vp_list.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // With five pages, at most four are ever offscreen, so a limit of 5 keeps every page's
        // fragment alive while switching tabs.
        vp_list.setOffscreenPageLimit(5);
        vp_list.addOnPageChangeListener(this);
        // This creates one tab per adapter page, titled by getPageTitle, and keeps tab and page
        // selection in step.
        tl_tabs.setupWithViewPager(vp_list);
        tl_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selecting the page after linking the tabs moves the tab indicator to the same position.
        vp_list.setCurrentItem(position);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @SingleClick
    @OnClick({R.id.iv_headLeft})
    public void onClick(View v) {
        // Only the left header image is handled. It closes the screen.
        switch (v.getId()) {
            case R.id.iv_headLeft://返回
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode resultCode","===="+resultCode+"----"+requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the shared static value so it does not carry over once this screen is gone.
        companyId = "";
    }

    public void setRefushFrag(RefushFrag mrefushFrag){
        refushFrag = mrefushFrag ;
    }

    /**
     * Callback that receives a position as a string.
     */
    public  interface  RefushFrag{
         void refush  (String position) ;
    }


}
