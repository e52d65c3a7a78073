/*
 * Static helpers over a Context: the installed version name, copying plain text to the clipboard,
 * and the size and clearing of the internal and external cache folders. The cache methods share
 * two recursive private walkers. getSize adds up file lengths through every subfolder, and
 * deleteContent empties a folder depth first but keeps the folder itself.
 */
package com.ralnonia.invoice.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * App version, clipboard, cache size and removal, app file folders.
 */
public class AppUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string instead of an exception when the package manager does not
            // know this package name.
            return "";
        }
    }

    public static void addToClipBoard(String label, String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Bytes in the internal and external cache folders.
     */
    public static long getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and getSize
        // counts that as 0.
        return getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
    }

    /**
     * Empties the internal and external cache folders.
     */
    public static void deleteCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    /**
     * Path of the app's own external folder of that type (e.g. Environment.DIRECTORY_DOWNLOADS).
     */
    public static String getAppFile(Context context, String type) {
        return context.getExternalFilesDir(type).getPath();
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getSize(child);
        }
        return size;
    }

    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // Children are emptied before their own delete call, since File.delete removes a folder
        // only when it is empty.
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                deleteContent(child);
            }
            child.delete();
        }
    }
}
