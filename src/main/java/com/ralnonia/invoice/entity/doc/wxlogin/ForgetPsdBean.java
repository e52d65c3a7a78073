package com.ralnonia.invoice.entity.doc.wxlogin;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 忘记密码请求参数
 *
 */
@Data
@Accessors(chain = true)
public class ForgetPsdBean implements Serializable {
    /**
     * 手机号
     */
    @Getter
    private String mobile;

    /**
     * 实名认证开关
     */
    @Getter
    private int realNameVrfy;

    /**
     * 实名认证状态
     */
    @Getter
    private boolean result;

    /**
     * 身份证号
     */
    @Getter
    private String idCard;

    /**
     * 短信验证码
     */
    @Getter
    private String msgCode;

    /**
     * 新密码
     */
    @Getter
    private String newPassword;

    /**
     * 确认新密码
     */
    @Getter
    private String verifyPassword;

    /**
     * 设备标志
     */
    @Getter
    private int client = 2;
}
