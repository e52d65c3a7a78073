/*
 * Holds a WeChat user's profile fields, all as strings, so the numeric sex code and the JSON
 * privilege array stay raw text for callers to parse.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok makes setters return this for chaining, and equals and hashCode also compare
 * RequestBaseModel fields because callSuper is true.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class WechatUserInfo extends RequestBaseModel implements Serializable {
    //用户的唯一标识
    private String openid;
    //用户昵称
    private String nickname;
    //用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
    private String sex;
    //用户个人资料填写的省份
    private String province;
    //普通用户个人资料填写的城市
    private String city;
    //国家，如中国为CN
    private String country;
    //用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
    private String headimgurl;
    //用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
    private String privilege;
    //用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。
    private String unionid;
    //session_key
    private String session_key;
}
