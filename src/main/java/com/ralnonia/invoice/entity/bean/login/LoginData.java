/*
 * Login request bean that adds credential, verification and device fields to RequestBaseModel.
 * Lombok @Data generates the accessors, and the chained setters return this. equals and hashCode
 * include the superclass state because callSuper is true.
 */
package com.ralnonia.invoice.entity.bean.login;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class LoginData extends RequestBaseModel implements Serializable {
    private String mobile;
    private String password;
    private String msgCode;
    private String inviteCode;
    private String falg;
    private String mobileUuid;
    private String mobileBrand;
    private String mobileOs;
    private String mobileOsVersion;
    private String appVersion;
    private String iOSType;
    private String verifyPassword;
    private String client;
    /**
     * Every new instance starts at 6 unless setPlatform changes it. As an int it can never be
     * null, unlike the String fields.
     */
    private int platform=6;

    /**
     * Replaces Lombok's toString and lists only this class's fields. Unlike equals, it leaves out
     * any inherited RequestBaseModel state.
     */
    @Override
    public String toString() {
        return "LoginData(" +
                "mobile=" + getMobile() +
                ", password=" + getPassword() +
                ", msgCode=" + getMsgCode() +
                ", inviteCode=" + getInviteCode() +
                ", falg=" + getFalg() +
                ", mobileUuid=" + getMobileUuid() +
                ", mobileBrand=" + getMobileBrand() +
                ", mobileOs=" + getMobileOs() +
                ", mobileOsVersion=" + getMobileOsVersion() +
                ", appVersion=" + getAppVersion() +
                ", iOSType=" + getIOSType() +
                ", verifyPassword=" + getVerifyPassword() +
                ", client=" + getClient() +
                ", platform=" + getPlatform() +
                ")";
    }
}
