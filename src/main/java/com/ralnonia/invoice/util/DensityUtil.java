package com.ralnonia.invoice.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class DensityUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
