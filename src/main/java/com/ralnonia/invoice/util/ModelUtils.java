package com.ralnonia.invoice.util;

import android.os.Build;

/**
 * Device model checks.
 */
public class ModelUtils {

    /**
     * True on Huawei/Honor devices (EMUI).
     */
    public static boolean isEMUI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
