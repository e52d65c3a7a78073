/*
 * Hosts the bottom-tab home screen, where a TabLayout and a MyViewPager share one ordered fragment
 * list and tab i shows fragment i. Whether a third web tab appears depends on a URL already cached
 * in SPUtils under tjs_h5Page when the screen is built. queryShowH5 then fetches the current value
 * from the server and rewrites or removes the cache, so a change only shows the next time this
 * activity is created. While is_guide_first is still 0, both onCreate and onRestart open the
 * agreement screen over this one. Back must be pressed twice within three seconds to exit.
 */
package com.ralnonia.invoice.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.app.MyApp;
import com.ralnonia.invoice.base.BaseActivity1;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.fragment.CalculateFragment;
import com.ralnonia.invoice.ui.fragment.FirstHomeFragment;
import com.ralnonia.invoice.ui.fragment.MineFragment;
import com.ralnonia.invoice.ui.fragment.WebviewFragment;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.views.MyViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MainActivity extends BaseActivity1 {

    @BindView(R.id.tab_bottom)
    TabLayout tabBottom;
    @BindView(R.id.vp_list)
    MyViewPager vpList;
    private ArrayList<Fragment> mFragmentArrayList;
    private String[] tabTitles;
    private int[] tabImageResourceIds;
    MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement screen is launched, but the main layout is still built below, so it is
        // ready once the agreement screen closes.
        int working_first = SPUtils.getIntValue("is_guide_first", 0);
        if (working_first == 0) {
            toNewActivity(FirstXieyiActivity.class);
        }
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        ButterKnife.bind(this);
        mainActivity = this;
        init();

    }

    /**
     * Coming back here while is_guide_first is still 0, for example after leaving the agreement
     * screen without agreeing, opens it again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (SPUtils.getIntValue("is_guide_first", 0) == 0) {
            toNewActivity(FirstXieyiActivity.class);
        }
    }

    /**
     * Fragments and tabs are added in pairs so their indices line up: three tabs without the web
     * page, four with it. Every tab must exist before setTabItems calls getTabAt on each index.
     */
    private void init() {

        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(new FirstHomeFragment());
        tabBottom.addTab(tabBottom.newTab());
        mFragmentArrayList.add(new CalculateFragment());
        tabBottom.addTab(tabBottom.newTab());
        boolean showH5 = checkShowH5();
        if (showH5) {
            // The web fragment receives the same cached URL that checkShowH5 just found to be
            // non-empty.
            mFragmentArrayList.add(WebviewFragment.newInstance(getH5Str(),"票据权益转让平台"));
            tabBottom.addTab(tabBottom.newTab());
        }
        mFragmentArrayList.add(new MineFragment());
        tabBottom.addTab(tabBottom.newTab());
        // Reusing the same showH5 flag keeps the title and icon arrays exactly as long as the
        // number of tabs added above.
        setTabItems(showH5);
        vpList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                return "";
            }
        });
        // 设置缓存页码的数量
        vpList.setOffscreenPageLimit(4);
        tabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpList.setCurrentItem(tab.getPosition());
                resetTabItemTextColor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selected the first tab as it was added, before this listener existed, so that
        // tab's text colour is applied here directly.
        resetTabItemTextColor(0);
        queryShowH5();
    }

    private void setTabItems(boolean showH5) {
        if (showH5) { tabTitles = new String[]{"首页", "询价融资", "天津所", "我的"};
            tabImageResourceIds = new int[]{R.drawable.selector_tab_mine, R.drawable.selector_tab_search, R.drawable.selector_tab_tjs, R.drawable.selector_tab_mine};}
        else {
            tabTitles = new String[]{"首页", "询价融资", "我的"};
            tabImageResourceIds = new int[]{R.drawable.selector_tab_mine, R.drawable.selector_tab_search, R.drawable.selector_tab_mine};
        }
        // tabTitles.length equals getTabCount() only because both were derived from the same
        // showH5 flag.
        for (int i = 0; i < tabTitles.length; i++) {
            tabBottom.getTabAt(i).setCustomView(getTabCustomView(tabTitles[i], tabImageResourceIds[i]));
        }
    }

    private View getTabCustomView(String tabName, int id) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv_tabItem = (TextView) view.findViewById(R.id.tv_tabItem);
        ImageView iv_tabItem = (ImageView) view.findViewById(R.id.iv_tabItem);
        tv_tabItem.setText(tabName);
        iv_tabItem.setImageResource(id);
        return view;
    }

    /**
     * Only the text colour changes: app_color for the chosen index and the dark grey
     * black_FF2A2A2A for every other tab. For example, index 1 of 3 colours tab 1 and greys tabs 0
     * and 2.
     */
    private void resetTabItemTextColor(int index) {
        for (int i = 0; i < tabBottom.getTabCount(); i++) {
            View text = tabBottom.getTabAt(i).getCustomView();
            TextView tv_tabItem = (TextView) text.findViewById(R.id.tv_tabItem);
            if (i == index) {
                tv_tabItem.setTextColor(getResources().getColor(R.color.app_color));
            } else {
                tv_tabItem.setTextColor(getResources().getColor(R.color.black_FF2A2A2A));
            }
        }
    }

    /**
     * A missing key yields the "" default, which hides the tab; any non-empty stored string shows
     * it.
     */
    private boolean checkShowH5() {
        String h5Str = SPUtils.getStringValue("tjs_h5Page", "");
        if (h5Str.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private String getH5Str() {
        return SPUtils.getStringValue("tjs_h5Page", "");
    }

    /**
     * Sends appVersion "1". A non-empty response is stored, while a null or empty response or an
     * error removes the key. The tab list is already built by then, so the result only matters on
     * the next creation.
     */
    private void queryShowH5() {
        LoginData request = new LoginData().setAppVersion("1");
        HttpMethods.getInstance().tjsH5page(request).subscribe(new MyObserver<String>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String responseData) {
                if (responseData != null && responseData.length()>0) {
                SPUtils.putStringValue("tjs_h5Page",responseData);
                } else {
                    SPUtils.remoceKey("tjs_h5Page");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                ex.printStackTrace();
                SPUtils.remoceKey("tjs_h5Page");
            }
        });
    }
    /**
     * Timestamp of the last back press that showed the toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long firstTime = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example: a press at 10,000 ms shows the toast and records that time. A second press at
     * 12,500 ms (2,500 ≤ 3,000) calls exitApp and then System.exit(0). A second press at 14,000 ms
     * would instead show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 3000) {
            Toast.makeText(mainActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            MyApp.getCustomApp().exitApp();
            System.exit(0);
        }

    }


}
