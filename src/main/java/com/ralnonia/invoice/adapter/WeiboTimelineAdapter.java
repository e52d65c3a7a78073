/*
 * Serves a fixed list of fragments to a ViewPager, with tab titles taken by the same index. titles
 * must be at least as long as fragments, or asking for a later page's title throws.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments whose titles name the tabs of a TabLayout set up with the pager.
 */
public class WeiboTimelineAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public WeiboTimelineAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone and never titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
