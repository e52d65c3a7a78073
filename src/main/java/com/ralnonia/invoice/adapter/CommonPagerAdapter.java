/*
 * Builds ViewPager pages from a raw list: instantiateItem inflates a fresh page, has function3
 * fill it, attaches it and returns it as its own key. setData does not notify the pager, and mData
 * starts null, so it must be set before the pager first asks for getCount.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;

import java.util.List;

/**
 * One ViewPager page per list item: the page inflates the layout from function and is filled by
 * function3 with (item, page view, position).
 */
public class CommonPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List mData;
    private Function<Void, Integer> function;
    private Function3 function3;

    public CommonPagerAdapter(Context context) {
        mContext = context;
    }

    public CommonPagerAdapter setData(List data) {
        mData = data;
        return this;
    }

    public CommonPagerAdapter setFunction(Function<Void, Integer> function) {
        this.function = function;
        return this;
    }

    public CommonPagerAdapter setFunction3(Function3 function3) {
        this.function3 = function3;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container for its layout params but not attached; addView below
        // attaches it.
        View view = LayoutInflater.from(mContext).inflate(function.apply(null), container, false);
        function3.apply(mData.get(position), view, position);
        container.addView(view);
        // The page view is its own key, which isViewFromObject checks by identity and destroyItem
        // removes.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
