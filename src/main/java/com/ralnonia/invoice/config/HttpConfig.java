/*
 * Holds the fixed server base URL and API path prefixes, plus mutable static token, refresh-token
 * and login fields shared across the process.
 */
package com.ralnonia.invoice.config;

public class HttpConfig {
    // 接口Url
    public static final String baseUrl = "https://app.billing.example";
    public static final String urlFront = "/zy/";
    public static final String urlFront1 = "/platform/";

    public static String token="";
    public static String refreshToken="";

    public static boolean login= false;
}
