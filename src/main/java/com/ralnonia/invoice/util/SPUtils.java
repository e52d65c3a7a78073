/*
 * Static getters and setters for string, boolean and int values in one private SharedPreferences
 * file. The file is opened afresh through the context held in MyApp.mContext on every call. Each
 * write commits synchronously, and the read methods return the given default when the key is
 * absent.
 */
package com.ralnonia.invoice.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnonia.invoice.app.MyApp;
import com.ralnonia.invoice.config.Config;

/**
 * Values kept in the app's SharedPreferences file Config.SP_NAME.
 */
public class SPUtils {

    private static SharedPreferences getSp() {
        return MyApp.mContext.getSharedPreferences(Config.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(String key, String value) {
        // commit writes to disk on the calling thread before returning, and its boolean result is
        // discarded here.
        getSp().edit().putString(key, value).commit();
    }

    public static String getStringValue(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBooleanValue(String key, boolean value) {
        getSp().edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putIntValue(String key, int value) {
        getSp().edit().putInt(key, value).commit();
    }

    public static int getIntValue(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void remoceKey(String key) {
        getSp().edit().remove(key).commit();
    }
}
