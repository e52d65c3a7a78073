/*
 * Keeps the access and refresh tokens both in static HttpConfig fields and in SPUtils storage.
 * Saving writes both places. Reading prefers the in-memory copy and, when it is empty, loads from
 * storage and caches the result back into HttpConfig.
 */
package com.ralnonia.invoice.network;

import com.ralnonia.invoice.config.HttpConfig;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.util.StringUtil;

public final class HttpConfigUtil {
    public static void saveToken(String token) {

        SPUtils.putStringValue("token_key", token);
        HttpConfig.token = token;

    }

    public static String getToken() {
        String data = HttpConfig.token;
        if (StringUtil.isNull(data)) {
            data = SPUtils.getStringValue("token_key", data);
            HttpConfig.token = data;
        }

        // Never returns null: a missing token becomes an empty string, whereas getRefreshToken
        // returns the loaded value unchanged.
        return StringUtil.isNull(data) ? "" : data;
    }


    public static void saveRefreshToken(String reToken) {

        SPUtils.putStringValue("refresh_token_key", reToken);
        HttpConfig.refreshToken = reToken;

    }

    public static String getRefreshToken() {
        String data = HttpConfig.refreshToken;
        if (StringUtil.isNull(data)) {
            data = SPUtils.getStringValue("refresh_token_key", data);
            HttpConfig.refreshToken = data;
        }
        return data;
    }

}
