package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * <p>
 * 会员登录成功后的企业信息
 * </p>
 *
 */
@Getter
@Data
@EqualsAndHashCode(callSuper = true)
public class MemberLoginEntInfoVo extends RequestBaseModel<MemberLoginEntInfoVo> {
    //id
    private String entMemberId;
    //角色
    private Integer roleNo;
    //角色名称
    private String roleName;
    //认证状态
    private Integer auditState;
    //企业名称
    private String entName;
    //企业简称
    private String entShortName;
    //货主名称
    private String orgName;
}
