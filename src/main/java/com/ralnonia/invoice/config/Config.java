/*
 * Holds app-wide constants, including document links, cache size, preference file and key names,
 * and page size. It also holds a few mutable static login fields shared by code in this package or
 * in subclasses.
 */
package com.ralnonia.invoice.config;

import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.util.security.encrypt.Encry;

public class Config {

    public static final String business_url = "https://oss.example/member/business.jpg";
    public static final String idCard_url = "https://oss.example/member/idcard.jpg";

    //注册使用协议
    public static final String use_protocol = "http://app.invoice-app.example/register.html";
    //注册隐私协议
    public static final String RegisterXieYI = "https://www.invoice-app.example/privacy.html";
    //极速贴现协议
    public static final String download_url = "https://www.invoice-app.example/platform/pdf/%E7%94%B5%E5%AD%90%E5%95%86%E4%B8%9A%E6%B1%87%E7%A5%A8%E6%9E%81%E9%80%9F%E8%B4%B4%E7%8E%B0%E5%8D%8F%E8%AE%AE%EF%BC%882020%E5%B9%B4%E7%89%88%EF%BC%89.jpg";
    public static final String income_url = "https://www.invoice-app.example/publicize/appNeedH5.html";

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, i.e. 10 MiB, held as a long.
     */
    public static final long CACHE_MAXSIZE = 1024 * 1024 * 10;
    //是否是DEBUG模式
    public static final boolean debug = false;
    public static final String SP_NAME = "rx.data";
    /**
     * These keys are computed once at class initialization by passing each literal through
     * Encry.enCry. Stored entries are found again only if it returns the same string on every run.
     */
    public static final String check_code = Encry.enCry("check_code");
    public static final String my_account = Encry.enCry("my_account");
    public static final String his_account = Encry.enCry("his_account");
    public static final String date_state = Encry.enCry("date_state");

    // 微信appId
    public final static String wechatId = "YOUR_WECHAT_APP_ID";
    /**
     * These static fields are mutable, with one copy per process, and nothing here synchronizes
     * access to them.
     */
    protected static boolean isLogin = false;
    protected static boolean isComplete = false;
    /**
     * Stays null until a login result is assigned, so readers need a null check.
     */
    protected static LoginRData memberInfo = null;
    /**
     * Starts as an empty string rather than null.
     */
    protected static String memberId = "";
    protected static final String share_url = "http://app.invoice-app.example/app.html";
    public static final String share_message = "不服来算: http://t.cn/EAvkDtI";

    //分页默认数量
    public static final int PAGE_SIZE = 10;
}
