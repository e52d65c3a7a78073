/*
 * Holds shared string keys and integer codes: preference keys read and written through SPUtils by
 * ConfigUtil, Intent extra names, request and permission codes, and two permission identifiers.
 * Storage depends on the key strings themselves, so changing a value leaves data saved under the
 * old one unread.
 */
package com.ralnonia.invoice.config;

public class Constants {
    public static final String intent_key_data = "intent_key_data";
    public static final String intent_key_data1 = "intent_key_data1";
    public static final String intent_key_data2 = "intent_key_data2";
    public static final String intent_key_data3 = "intent_key_data3";
    public static final String intent_key_data4 = "intent_key_data4";
    public static final String intent_key_data5 = "intent_key_data5";

    /**
     * 1 × 60 × 1000 = 60,000 milliseconds, one minute.
     */
    public static final int UNIT_TIME = 1 * 60 * 1000;
    public static final String nevershowtips = "nevershowtips";
    public static final String nevershowtips2 = "nevershowtips2";
    public static final String is_guide_first = "is_guide_first";

    /**
     * Request codes with values 1 to 5, written in hex.
     */
    public static final int REQUEST_IMAGE_CODE = 0X01;
    public static final int RETURN_IMAGE_CODE = 0X02;
    public static final int REQUEST_CAMERA_CODE = 0X03;
    public static final int REQUEST_CROP_CODE = 0X04;
    public static final int REQUEST_FILE_CODE = 0X05;

    public static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";

    /**
     * Hex values 0x5A to 0x5D are 90 to 93.
     */
    public static final int REQUEST_CAMERA_PERMISSIONS = 0X5A;
    public static final int REQUEST_PHOTO_PIC_PERMISSIONS = 0X5B;
    public static final int REQUEST_CROP_PHOTO_PERMISSIONS = 0X5C;
    public static final int REQUEST_INSTALL_PACKAGE_PERMISSIONS = 0X5D;
    public static final int REQUEST_WECHAT_SHARE_PERMISSIONS = 0X5D;

    // 是否第一次登录
    public static final String FirstShowIco = "FirstShowIco";


    /**
     * The stored key is "IpUrls"; ConfigUtil.getIpUrl reads it and falls back to a fixed URL when
     * the value is empty.
     */
    public static final String IpUrl = "IpUrls";

    public static final String login_state = "login_state"; //记录登录状态 登出后清除  必选

    public static final String member_info = "member_info";//记录用户信息 登出后清除
    public static final String apply_bill = "apply_bill"; //记录用户登出后清除  用于领票进去用
    public static final String local_query_history = "local_query_history_";

    public static final String refresh_token_key = "refresh_token_key";
    public static final String token_key = "token_key";




    /**
     * Stored under lowercase "memberid"; ConfigUtil keeps the id from setMemberInfo here as well
     * as inside the serialized profile.
     */
    public static final String memberId = "memberid";

    //tjs
    public static final String tjs_h5Page = "tjs_h5Page";

    public static final String audit_state = "audit_state"; //资料审核 是否完成

    public static final String permission_info = "permission_info"; //权限的名字



    public static final String ent_salesman = "ent_salesman"; //关联销售员




//    公用的 key 各种键盘

    public static final String keyboard_volume_key = "keyboard_volume_key";

//    是否有新版本
    public static final String hasNewVersion_key = "hasNewVersion_key";
    public static final String calendar_new_key = "calendar_new_key"; //记录 新事项是否点过
    public static final String calendar_calendar_version = "calendar_calendar_version"; //记录服务器是否有强制更新
    public static final String calendar_calendar_version_org = "calendar_calendar_version_org"; //记录服务器是否有强制更新
    public static final String calendar_check_version = "calendar_check_version"; //记录服务器是强制的


    /**
     * Holds the serialized JsonCityBean list written by ConfigUtil.setCityList.
     */
    public static final String citylist = "citylist";


    // 票据操作权限
    public static final String ticket_in_permission = "org:buyBill:batchApplyByApp"; //收票
    public static final String ticket_out_permission = "order:newendorse:bulkInvoiceByApp"; //开票


}
