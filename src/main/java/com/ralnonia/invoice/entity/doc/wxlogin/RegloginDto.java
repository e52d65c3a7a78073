/*
 * Pairs a WeChat user profile with a login result, so both travel in one request-model object.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;
import com.ralnonia.invoice.entity.bean.login.LoginRData;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RegloginDto extends RequestBaseModel {
    private WechatUserInfo wechatUserInfo;
    private LoginRData txAppLoginResultResp;
}
