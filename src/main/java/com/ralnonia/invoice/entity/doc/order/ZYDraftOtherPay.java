/*
 * Plain data holder for one payment record that ties an apply number, an order number and a member
 * to the payee's bank details, the paying account, and the payment's status, amount paid, file
 * path and time.
 */
package com.ralnonia.invoice.entity.doc.order;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality.
 */
@Data
public class ZYDraftOtherPay {

    private String id;
    private String applyNo;
    private String orderNo ;

    private String memberId ;

    //收款信息
    private String bankcardNo ;
    private String payeeBankcardAccount ;
    private String payeeFullName ;
    private String payeeOpenBankName ;
    private String payeeOpenBankNumber ;

    //付款信息
    private Long payeeAmount ;
    private String endorseId ;
    private String outAcctNo ;
    private String outAcctName ;
    private String outAcctBankNo ;
    private String outAcctBankName ;

    //支付状态
    private Integer payStatus ;
    private Integer payWay ;//付款方式
    private Long paySuccAmount ;//支付成功金额
    private String payFilePath ;
    private Date payTime ;
    private String payRemark ;
    /**
     * Stored as text, so any calculation must parse it first.
     */
    private String otherPayPercent ;//其他付款比例

    private Integer delTag ;
    private Date createTime ;
    private Date updateTime;
}
