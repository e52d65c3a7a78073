/*
 * Holds one approval step of an order as a plain data bean: the approval node, the auditor, the
 * remark and times as unparsed strings, the linked business IDs, the member ID and a list of
 * picture URLs.
 */
package com.ralnonia.invoice.entity.doc.order;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all twelve fields.
 */
@Data
public class AppWorkFlow {

    /** 文件保存路径 */
    private String auditFilePath;

    /** 审批描述 */
    private String auditInfo;

    /** 审批节点名称 */
    private String auditNodeName;

    /** 审批内容 */
    private String auditRemark;

    /** 审批时间 */
    private String auditTime;

    /** 审批人姓名 */
    private String auditor;

    /** 审批人id */
    private String auditorId;

    /** 业务进件ID */
    private String busiApplyNo;

    /** 业务流程ID */
    private String busiOrderNo;

    /** 创建时间 */
    private String createTime;

    /** 对应的主体ID */
    private String memberId;

    /** 主体相关资料网络路径 */
    private List<String> picUrls;
}
