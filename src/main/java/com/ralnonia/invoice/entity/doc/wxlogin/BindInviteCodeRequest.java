/*
 * Invite-code binding request; the chained setters return this, so all fields can be set in one
 * expression.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 绑定邀请码请求参数
 *
 */
@Data
@Accessors(chain = true)
public class BindInviteCodeRequest implements Serializable{
    @Getter
    private String mobile;

    @Getter
    private String memberId;

    @Getter
    private String extendCode;

    /**
     * Boxed Integer, so an unset client stays null rather than zero.
     */
    @Getter
    private Integer client;

}
