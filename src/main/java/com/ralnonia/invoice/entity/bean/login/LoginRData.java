/*
 * Holds the values a login returns: the client token, session token and refresh token, flags for
 * whether the login and payment passwords are set, member and enterprise identifiers, an avatar
 * URL and nested member and enterprise info objects. Lombok generates the getters, toString,
 * equals and hashCode. The hand-written setters return the instance, so calls can be chained, as
 * in new LoginRData().setToken(t).setRyxSessionId(s).
 */
package com.ralnonia.invoice.entity.bean.login;

import com.ralnonia.invoice.entity.bean.CompleteListBean;
import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also compare the fields inherited from
 * RequestBaseModel, so two instances that match here but differ in base values are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class LoginRData extends RequestBaseModel implements Serializable {

    private String token;// 商户客户端标识token
    private String ryxSessionId;//商户会话token
    private String refreshToken;//sessionId刷新令牌
    /**
     * This flag is stored apart from hasLoginPswInt, and no setter copies one into the other, so
     * each form must be set on its own; the same holds for hasTxPsw and hasTxPswInt.
     */
    private boolean hasLoginPsw;//是否已设置登录密码
    private int hasLoginPswInt;//是否已设置登录密码
    private String entMemberId;//商盟会员id
    private String entNo;
    private String headPhotoUrl;//用户头像
    private int hasCommitEndorse;
    private boolean hasSuperManager;//是否为超级管理员
    private boolean hasTxPsw;//是否设置缴费密码
    private int hasTxPswInt;//是否设置缴费密码
    private int extensionCodeUseFlag;//默认优惠码使用情况
    /**
     * This field is public, so it can be read directly as well as through the generated getter and
     * the chained setter below.
     */
    public WebMemberBaseInfoVO txAppMemberBaseInfoVO;//登录获取用户信息
    private CompleteListBean enterpriseBaseInfoVO;

    /**
     * Because a setter with this name exists, Lombok does not generate its own void setter for the
     * field; the same holds for every setter below.
     */
    public LoginRData setEntMemberId(String entMemberId) {
        this.entMemberId = entMemberId;
        return this;
    }

    public LoginRData setEntNo(String entNo) {
        this.entNo = entNo;
        return this;
    }

    public LoginRData setEnterpriseBaseInfoVO(CompleteListBean enterpriseBaseInfoVO) {
        this.enterpriseBaseInfoVO = enterpriseBaseInfoVO;
        return this;
    }

    public LoginRData setExtensionCodeUseFlag(int extensionCodeUseFlag) {
        this.extensionCodeUseFlag = extensionCodeUseFlag;
        return this;
    }

    public LoginRData setHasCommitEndorse(int hasCommitEndorse) {
        this.hasCommitEndorse = hasCommitEndorse;
        return this;
    }

    public LoginRData setHasLoginPsw(boolean hasLoginPsw) {
        this.hasLoginPsw = hasLoginPsw;
        return this;
    }

    public LoginRData setHasLoginPswInt(int hasLoginPswInt) {
        this.hasLoginPswInt = hasLoginPswInt;
        return this;
    }

    public LoginRData setHasSuperManager(boolean hasSuperManager) {
        this.hasSuperManager = hasSuperManager;
        return this;
    }

    public LoginRData setHasTxPsw(boolean hasTxPsw) {
        this.hasTxPsw = hasTxPsw;
        return this;
    }

    public LoginRData setHasTxPswInt(int hasTxPswInt) {
        this.hasTxPswInt = hasTxPswInt;
        return this;
    }

    public LoginRData setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
        return this;
    }

    public LoginRData setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public LoginRData setRyxSessionId(String ryxSessionId) {
        this.ryxSessionId = ryxSessionId;
        return this;
    }

    public LoginRData setToken(String token) {
        this.token = token;
        return this;
    }

    public LoginRData setTxAppMemberBaseInfoVO(WebMemberBaseInfoVO txAppMemberBaseInfoVO) {
        this.txAppMemberBaseInfoVO = txAppMemberBaseInfoVO;
        return this;
    }
}
