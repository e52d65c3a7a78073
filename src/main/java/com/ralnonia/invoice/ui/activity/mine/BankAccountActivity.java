/*
 * Hosts a two-tab bank account screen. A ViewPager holds two account fragments, each built from
 * the same "intent_key_data2" string extra, and the tab strip takes its labels from titles and is
 * wired to the pager. Both pages stay alive because the offscreen limit is 2. The header back icon
 * ends the activity. On destroy the view bindings are released and an empty MessageNotify is
 * posted on RxBus for any subscriber listening for it.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.WeiboTimelineAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.entity.bean.MessageNotify;
import com.ralnonia.invoice.ui.fragment.EnterAccountFragment;
import com.ralnonia.invoice.ui.fragment.MyAccountFragment;
import com.ralnonia.invoice.util.RxBus;

import java.util.ArrayList;
import java.util.List;

//银行账户管理
@SuppressLint("ValidFragment")
public class BankAccountActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    Unbinder unbinder;
    BaseActivity mainActivity;
    List<Fragment> fragments ;
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_list)
    ViewPager vpList;

    Fragment fragment;
    FragmentManager manager;

    /**
     * Tab titles, in the same order that fragments is filled in initView: index 0 labels the
     * personal account page and index 1 the enterprise account page.
     */
    private String[] titles = new String[] { "个人账户", "企业账户"};
    private boolean isLoading = false;

    public static boolean isFirstFrlag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankaccount);
        unbinder = ButterKnife.bind(this);
        mainActivity = this;
        tvHeadTitle.setText("银行账户管理");
        fragments = new ArrayList<>();
        manager = getSupportFragmentManager();
        initView();
    }

    private void initView() {

        // The same intent extra goes to both fragments, and the order of the two add calls sets
        // the page order, which must match titles.
        fragment = MyAccountFragment.newInstance(getIntent().getStringExtra("intent_key_data2"));
        fragments.add(fragment);
        fragment = EnterAccountFragment.newInstance(getIntent().getStringExtra("intent_key_data2"));
        fragments.add(fragment);

        WeiboTimelineAdapter mTimelineAdapter = new WeiboTimelineAdapter(this,getSupportFragmentManager(),fragments,titles);
        vpList.setAdapter(mTimelineAdapter);
        // A limit of 2 with only two pages keeps both fragments in memory, so switching tabs never
        // recreates either page.
        vpList.setOffscreenPageLimit(2);
        vpList.addOnPageChangeListener(this);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tlTabs.setupWithViewPager(vpList);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Posted after unbinding, every time the screen is destroyed, whether it was closed by the
        // back icon or otherwise.
        RxBus.getInstance().post(new MessageNotify());
    }

    @OnClick(R.id.iv_headLeft)
    public void onViewClicked() {
        finish();
    }


    /**
     * The page-change callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
