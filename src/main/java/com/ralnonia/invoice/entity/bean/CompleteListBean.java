/*
 * Holds one enterprise bound to a member: its identifying codes, full and short names, audit
 * state, and the member's roles there, each with a colour and numeric role code.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors; with chain set, each setter returns this so that setter calls
 * can be chained.
 */
@Data
@ToString
@Accessors(chain = true)
public class CompleteListBean implements Serializable {

    /**
     * 企业和用户关系id
     */
    private String entMemberId;

    /**
     * 企业的统一社会信用代码/注册号/其他代码
     */
    private String entNo;

    /**
     * 企业的组织机构代码
     */
    private String orgNo;

    /**
     * 企业名称
     */
    private String entName;

    /**
     * 绑定该企业的会员id
     */
    private String memberId;

    /**
     * 企业简称
     */
    private String entShortName;

    /**
     * 审核状态： 0:审核中，1：审核通过，2：审核失败 ，3：补件中
     */
    private int auditState;

    /**
     * 我的角色
     */
    private List<TextColors> roleAndColourVos;

    @Data
    @Accessors(chain = true)
    public class TextColors implements Serializable{
        private String colour; //颜色
        private String role;   //角色
        private int roleCode; //角色代码 0 接收方 1 主体 2 经办人 3 承兑人
    }
}
