/*
 * Updates the bottom tab bar for the selected page and sets the matching status bar color. The
 * caller passes in the three tab icons and labels, and one static method switches all six
 * together. The selected tab gets its "_active" icon and the app color, while the other two get
 * plain icons and dark text.
 */
package com.ralnonia.invoice.uiperform;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.util.statusbar.StatusBarUtil;

public class MainUiPerform {
    /**
     * Positions 0, 1 and 2 select home, search and mine; any other value matches no case and
     * leaves every view and the status bar unchanged. For example, position 1 gives the search tab
     * its active icon and the app color, and sets the status bar to app_home_top.
     */
    public static void changBottomViewState(Context context, int position, ImageView iv_home, ImageView iv_search,
                                            ImageView iv_mine, TextView tv_home, TextView tv_search, TextView tv_mine) {
        switch (position) {
            case 0:
                iv_home.setImageResource(R.mipmap.tabbar_index_active);
                iv_search.setImageResource(R.mipmap.tabbar_search);
                iv_mine.setImageResource(R.mipmap.tabbar_mine);
                tv_home.setTextColor(context.getResources().getColor(R.color.app_color));
                tv_search.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                tv_mine.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                //设置状态栏颜色
                StatusBarUtil.setStatusBarMode((Activity) context, true, R.color.white_CCFFFFFF);
                break;
            case 1:
                iv_home.setImageResource(R.mipmap.tabbar_index);
                iv_search.setImageResource(R.mipmap.tabbar_search_active);
                iv_mine.setImageResource(R.mipmap.tabbar_mine);
                tv_home.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                tv_search.setTextColor(context.getResources().getColor(R.color.app_color));
                tv_mine.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                //设置状态栏颜色
                StatusBarUtil.setStatusBarMode((Activity) context, true, R.color.app_home_top);
                break;
            case 2:
                iv_home.setImageResource(R.mipmap.tabbar_index);
                iv_search.setImageResource(R.mipmap.tabbar_search);
                iv_mine.setImageResource(R.mipmap.tabbar_mine_active);
                tv_home.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                tv_search.setTextColor(context.getResources().getColor(R.color.black_FF2A2A2A));
                tv_mine.setTextColor(context.getResources().getColor(R.color.app_color));
                //设置状态栏颜色
                StatusBarUtil.setStatusBarMode((Activity) context, true, R.color.white_CCFFFFFF);
                break;
        }
    }

}
