/*
 * Order fields with Lombok accessors and chained setters. Every Integer and Long field is boxed
 * and may be null when absent, so unboxing needs a check. Status and payment codes stay raw
 * integers, with their meanings given only in the comments below.
 */
package com.ralnonia.invoice.entity.doc.order;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 汇票订单申请; amounts are in fen.
 */
@Data
@Accessors(chain = true)
public class ZYDraftOrderApply {
    private String applyNo;
    private String createTime;
    /**
     * 1待签收审核 2签收审核未通过 3待签收 4出款审核 5待出款 6交易成功 7交易失败 8出款中
     */
    private Integer applyStatus;
    private Integer cancelOrder;
    /**
     * 支付方式, 1 = 全款凭证
     */
    private Integer payWay;
    private String fullPaymentCredential;
    private Integer draftTotalNum;
    private Integer signerSuccNum;
    private Long billSumAmount;
    private Long billSumDiscountAmount;
    private Long billSumSuccDiscountAmount;
    private Long payAmount;
    private Long otherPayAmount;
    //付款信息
    private String outAcctName;
    private String outAcctBankName;
    private String outAcctNo;
    private String outAcctBankNo;
    //收款信息
    private String payeeFullName;
    private String payeeOpenBankName;
    private String payeeBankcardAccount;
    private String payeeOpenBankNumber;
}
