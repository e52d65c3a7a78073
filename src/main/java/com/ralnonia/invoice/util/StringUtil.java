package com.ralnonia.invoice.util;

import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public final class StringUtil {

    /**
     * null、空串或"null"
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNull(EditText editText) {
        return isNull(editText.getText().toString());
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11位手机号, 以1开头
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 只含字母和数字, 且两者都有
     */
    public static boolean isLetterDigit(String str) {
        return str.matches("(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]+");
    }

    /**
     * 利率输入: 最多两位整数、两位小数, 不合规时保留上次的值
     */
    public static String resetToRate(String str, String last) {
        return str.matches("(\\d{1,2}(\\.\\d{0,2})?)?") ? str : last;
    }

    /**
     * 证件号脱敏: 保留前4位和后4位
     */
    public static String hideData(String str) {
        if (str == null || str.length() <= 8) {
            return str;
        }
        return str.substring(0, 4) + "****" + str.substring(str.length() - 4);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 请求流水号
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 去掉emoji等基本平面以外的字符
     */
    public static String doEmojiCharInterceptor(String str) {
        return str == null ? null : str.replaceAll("[^\\u0000-\\uFFFF]", "");
    }

    /**
     * 请求签名: client+token+reqtime+data+reqno 的UTF-8字节做MD5, 小写16进制
     */
    public static String getMd5(String client, String token, String reqtime, String data, String reqno) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{client, token, reqtime, data, reqno}) {
            sb.append(s == null ? "" : s);
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
