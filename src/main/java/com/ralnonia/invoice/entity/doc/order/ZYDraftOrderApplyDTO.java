/*
 * Holds the fields of a draft order application, together with query inputs such as a status list,
 * paging numbers and a time range; Lombok's @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.ralnonia.invoice.entity.doc.order;

import java.util.List;

import lombok.Data;

@Data
public class ZYDraftOrderApplyDTO {
    private String applyNo;
    private String memberId;
    private String entMemberId;
    private String merchantManagerId;
    private String orgNo;
    private String endorseInfoId;
    private String publicAccountId;
    private Integer payWay;
    private Integer applyStatus;
    private Integer signWorker;
    private Integer payWorker;
    private Integer rejectFlag;
    private Integer cancelOrder;
    private Integer payFlag;
    private Integer otherPayFlag;
    private List<String> applyStatusList;
    /**
     * Boxed Integers, so these stay null when unset.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String auditorId;

    private String auditBusi;

    private String auditNode;

    private String orderId;
    private String orgName;
    private String merchantManagerName;
    private String applyMobile;

    /**
     * Both times are plain strings, and no format is checked here.
     */
    private String startTime;

    private String endTime;

    private String  autoApplyOrderDetailId;

}
