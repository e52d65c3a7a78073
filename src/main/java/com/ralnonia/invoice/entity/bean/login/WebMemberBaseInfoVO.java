/*
 * Serializable member account and profile holder whose accessors, equals, hashCode and toString
 * come from Lombok.
 */
package com.ralnonia.invoice.entity.bean.login;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, allowing calls like
 * setMemberId(id).setMobile(m).
 */
@Data
@Accessors(chain = true)
public class WebMemberBaseInfoVO implements Serializable {

    private String memberId;

    /**
     * Primitive int, so an unset value reads as 0 rather than null, unlike the Integer fields.
     */
    private int memberType;

    private int memberRole;

    private String loginName;

    private String nickName;

    private String mobile;

    private String realName;

    private String idCard;

    private Integer sex;

    private Integer state;

    private String email;

    private Integer realNameVrfy;

    private Integer emailVrfy;

    private String inviteCode;

    private Integer isBinkCard;

    private Integer firstLogin;

    private String profilePath;

    private String wxNickName;

    private String isWxInfo;

}
