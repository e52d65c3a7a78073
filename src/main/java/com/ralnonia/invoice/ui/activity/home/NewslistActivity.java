/*
 * Shows a news list as five paged tabs, each a NewsFragment filtered by a state string, opening at
 * the tab index passed in the intent. init builds the fragments and the pager, binds the tab
 * layout to it, replaces every tab with a custom title view and highlights the starting tab.
 * setStatus keeps the highlight in step by moving the pager and recolouring all tab views. Tab
 * selection, tab reselection and taps on a custom title each call it. A RefushFrag callback can be
 * stored with setRefushFrag.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.ui.fragment.NewsFragment;

import java.util.ArrayList;

/**
 * @description:业界动态列表页面
 */
public class NewslistActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_list)
    ViewPager vp_list;
    /**
     * Indexed in step with mFragmentArrayList; both must hold five entries in the same order.
     */
    private String[] tabTitles = {"全部", "新闻公告", "票据知识", "大咖分享", "法律法规",};
    private ArrayList<Fragment> mFragmentArrayList;
    RefushFrag refushFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketlist1);
        mFragmentArrayList = new ArrayList<>();
        ButterKnife.bind(this);
        initHeader();
        init();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        tv_headTitle.setText("业界动态");
    }

    private void init() {
        // The starting tab index from the intent; it must lie in 0 to 4, because it indexes the
        // fragment list directly.
        final int position = getIntentInt(0);
        mFragmentArrayList = new ArrayList<>();
        NewsFragment ticketFragment = new NewsFragment();
        // The empty state is the All tab; the other tabs use states 2 through 5.
        ticketFragment.setState("");
        mFragmentArrayList.add(ticketFragment); //全部

        NewsFragment ticketFragment1 = new NewsFragment();
        ticketFragment1.setState("2");
        mFragmentArrayList.add(ticketFragment1);

        NewsFragment ticketFragment2 = new NewsFragment();
        ticketFragment2.setState("3");
        mFragmentArrayList.add(ticketFragment2);

        NewsFragment ticketFragment3 = new NewsFragment();
        ticketFragment3.setState("4");
        mFragmentArrayList.add(ticketFragment3);

        NewsFragment ticketFragment4 = new NewsFragment();
        ticketFragment4.setState("5");
        mFragmentArrayList.add(ticketFragment4);

        // Only the starting tab's fragment is flagged to load on first display.
        NewsFragment ticketFragment5 = (NewsFragment) mFragmentArrayList.get(position);
        ticketFragment5.setLoadAtFirst(true);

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
        // With five pages, a limit of 5 keeps every other page's fragment alive while one is
        // shown.
        vp_list.setOffscreenPageLimit(5);
        vp_list.addOnPageChangeListener(this);
        // setupWithViewPager creates the tabs from getPageTitle, so getView must run after it to
        // find them.
        tl_tabs.setupWithViewPager(vp_list);
        tl_tabs.setTabMode(TabLayout.MODE_FIXED);
        getView();

        // getView highlighted tab 0; this moves the pager and the highlight to the requested tab.
        setStatus(position);
        tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection by swiping or tapping re-applies the page and the highlight.
                setStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab.getPosition());
            }
        });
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
        switch (v.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            default:
                break;
        }
    }

    // 为每个标签设置自定义视图
    private void getView() {
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            // Each tab gets its own inflated title view, tagged with its index.
            View view = LayoutInflater.from(this).inflate(R.layout.item_title_tab2, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles[i]);
            ((TextView) view.findViewById(R.id.tv_title)).setTag(i);
            tl_tabs.getTabAt(i).setCustomView(view);
            // Final copy of i for the listener below.
            final int t = i;
            (view.findViewById(R.id.tv_title)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStatus(t);
                }
            });
        }
        ((TextView) tl_tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
        ((TextView) tl_tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setBackgroundResource(R.drawable.shape_yellow_15_corner1);
    }

    /**
     * Moves the pager to the given index and gives that tab white text on the yellow background;
     * every other tab gets black text on white.
     */
    private void setStatus(int persition) {
        vp_list.setCurrentItem(persition);
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            if (i == persition) {
                ((TextView) tl_tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
                ((TextView) tl_tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).setBackgroundResource(R.drawable.shape_yellow_15_corner1);
            } else {
                ((TextView) tl_tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).setTextColor(Color.BLACK);
                ((TextView) tl_tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).setBackgroundResource(R.drawable.shape_white_15_corner1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result and request codes.
        Log.e("requestCode resultCode", "====" + resultCode + "----" + requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setRefushFrag(RefushFrag mrefushFrag) {
        refushFrag = mrefushFrag;

    }

    public interface RefushFrag {
        void refush(String status);
    }
}
