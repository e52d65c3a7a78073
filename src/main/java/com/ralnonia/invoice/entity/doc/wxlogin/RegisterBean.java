/*
 * Registration input with member id, password and its confirmation, verification token, and client
 * type, which defaults to 2 unless set.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RegisterBean implements Serializable {
    //会员id
    private String memberId;
    //密码
    private String password;
    //确认密码
    private String verifyPassword;
    //验证码
    private String token;
    //终端类型
    private int client=2;
}
