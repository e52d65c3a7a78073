/*
 * Request carrying a code obtained from WeChat plus client and login-log data; platform defaults
 * to 6, and Lombok equality includes base-model fields.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WxloginPlatformRequest extends RequestBaseModel {
    private LoginLogPo po;
    // 通过微信服务获取的code
    private String code;
    // 支持平台
    private String client;
    private int platform = 6;
}
