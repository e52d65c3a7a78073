/*
 * Request for registering or logging in with mobile, SMS code and WeChat user details; Lombok
 * generates accessors, and equality includes base-model fields.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WxRegLoginRequest extends RequestBaseModel {
    private String mobile;
    private Integer client;
    private int platform = 2;
    private String smscode;
    private String extensionCode;
    private LoginLogPo po;

    private WechatUserInfo wechatUserInfo;
}
