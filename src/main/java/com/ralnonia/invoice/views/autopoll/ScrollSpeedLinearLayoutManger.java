/*
 * Makes RecyclerView smooth scrolls run at a fixed, density-scaled speed by handing each request
 * to a LinearSmoothScroller that overrides its per-pixel time.
 */
package com.ralnonia.invoice.views.autopoll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Vertical LinearLayoutManager whose smooth scrolls run slower than the default, 0.3 ms per pixel
 * at mdpi.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 0.3 at 160 dpi, scaled by 160/densityDpi so the speed
                // stays the same in dp; at 480 dpi a pixel takes 0.1 ms.
                return 0.3f * 160 / displayMetrics.densityDpi;
            }
        };
        // The target must be set before startSmoothScroll, which runs the scroller toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
