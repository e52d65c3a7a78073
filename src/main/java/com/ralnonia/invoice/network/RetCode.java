/*
 * Maps the service's string result codes to messages, plus client-side codes prefixed ANDROID and
 * -1 for unknown errors. getRetCode finds a constant by linear scan over values(). It falls back
 * to RETCODE_ANDROID_UNKNOWN when nothing matches, which includes a null argument because
 * equals(null) is false.
 */
package com.ralnonia.invoice.network;

public enum RetCode {
    RETCODE_ANDROID_00001("ANDROID_00001", "获取结构为空"),
    RETCODE_ANDROID_DB0001("ANDROID_DB0001", "数据插入异常"),

    RETCODE_ANDROID_UNKNOWN("-1", "未知异常"),

    RETCODE_000000("000000", "处理成功"),
    RETCODE_100001("100001", "缺少请求参数"),
    RETCODE_100002("100002", "app请求签名错误"),
    RETCODE_100003("100003", "JSON转换异常"),
    RETCODE_100004("100004", "请求时间间隔过长"),
    PARAM_TYPE_ERROR("100005", "请求参数类型错误"),
    RETCODE_110001("110001", "登陆失败"),
    RETCODE_110003("110003", "微信未绑定手机号"),
    RETCODE_120001("120001", ""),
    RETCODE_120002("120002", "上传文件失败"),
    RETCODE_120003("120003", "上传文件所属类别不存在"),
    RETCODE_120004("120004", "返回单张验票数据"),
    RETCODE_120005("120005", "返回多张背书列表"),
    RETCODE_120006("120006", "票据未背书"),
    RETCODE_130001("130001", "手机号码错误"),
    RETCODE_130002("130002", "发送短信失败"),
    RETCODE_130003("130003", "今日发送已达上限"),
    RETCODE_130004("130004", "发送短信太频繁"),
    RETCODE_140001("140001", "ocr识别失败"),
    RETCODE_140002("140002", "发送短信失败"),
    RETCODE_400001("400001", "Token已失效"),
    RETCODE_400002("400002", "Token认证失败"),
    RETCODE_400003("400003", "RefreshToken验证失败"),
    INVOKE_FAIL("999997", "服务调用失败"),
    FAIL("999998", "失败"),
    RETCODE_999999("999999", "未知异常");


    private String code;
    private String msg;

    RetCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * Setters mutate the single shared enum constant for the whole process, so a changed code also
     * changes what getRetCode matches.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static RetCode getRetCode(String code) {
        for (RetCode c : RetCode.values()) {
            // All declared codes are distinct, so at most one constant matches unless a setter has
            // changed one.
            if (c.getCode().equals(code)) {
                return c;
            }
        }
        return RetCode.RETCODE_ANDROID_UNKNOWN;
    }


}
