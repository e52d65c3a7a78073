/*
 * Holds client device and app details (UUID, brand, OS and version, IP, app version), extending
 * RequestBaseModel; Lombok generates the accessors and superclass-aware equality.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoginLogPo extends RequestBaseModel {
    /**
     * 手机端UUID
     */
    @Getter
    private String mobileUuid;
    /**
     * 手机端品牌
     */
    @Getter
    private String mobileBrand;
    /**
     * 手机端操作系统
     */
    @Getter
    private String mobileOs;
    /**
     * 手机端操作系统版本
     */
    @Getter
    private String mobileOsVersion;
    /**
     * IP
     */
    @Getter
    private String ip;
    /**
     * 应用版本
     */
    @Getter
    private String appVersion;
    /**
     * iOS设备类型
     */
    @Getter
    private String iOSType;

    /**
     * String that defaults to "5", unlike the Integer appType in BindWxRequest; it stays non-null
     * unless a setter replaces it.
     */
    @Getter
    private String appType = "5";

}
