/*
 * One draft within an order. Lombok supplies accessors and chained setters. Boxed numeric fields
 * and the nested DraftDetailInfo may be null, and rateYear is kept as a String unlike the Long
 * amounts.
 */
package com.ralnonia.invoice.entity.doc.order;

import com.ralnonia.invoice.entity.bean.bill.DraftDetailInfo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 订单中的一张汇票; amounts are in fen.
 */
@Data
@Accessors(chain = true)
public class ZYDraftOrderDetailVO {
    private String draftNo;
    private Long draftAmount;
    private String expiryDate;
    private String acceptorFullName;
    private String billFrontUrl;
    private String billBackUrl;
    private String billFrontChangeId;
    private String discountDate;
    private String rateYear;
    private Integer adjustDays;
    private Long feePerTen;
    private Long discountTen;
    private Long discountAmount;
    private String discountTenDefine;
    private Long payAmount;
    private Long otherPayAmount;
    /**
     * 签收状态, 1 已签收, 3 未签收
     */
    private Integer signerState;
    private DraftDetailInfo draftDetailInfo;
}
