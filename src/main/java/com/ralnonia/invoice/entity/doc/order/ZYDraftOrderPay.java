package com.ralnonia.invoice.entity.doc.order;

import lombok.Data;

import java.util.Date;

/**
 * 汇票支付信息
 *
 */
@Data
public class ZYDraftOrderPay {
    /**
     * 支付流水号
     */
    private String paySeqNo;
    /**
     * 业务流水号
     */
    private String busiSeqNo;
    /**
     * 业务明细号
     */
    private String busiDetailNo;
    /**
     * 业务机构
     */
    private String orgNo;
    /**
     * 支付方式
     */
    private Integer payWay;
    /**
     * 支付渠道
     */
    private Integer payChannel;
    /**
     * 支付金额
     */
    private Long payAmount;
    /**
     * 支付凭证
     */
    private String payFile;
    /**
     * 支付结果
     */
    private Integer payResult;
    /**
     * 支付结果时间
     */
    private Date payResultTime;
    /**
     * 加急标记
     */
    private String urgentFlag;
    /**
     * 收款方类型
     */
    private Integer payeeType;
    /**
     * 收款账号
     */
    private String inAcctNo;
    /**
     * 收款账户名
     */
    private String inAcctName;
    /**
     * 收款方银行号
     */
    private String inAcctBankNo;
    /**
     * 收款行名
     */
    private String inAcctBankName;
    /**
     * 付款账号
     */
    private String outAcctNo;
    /**
     * 付款账户名
     */
    private String outAcctName;
    /**
     * 付款方银行号
     */
    private String outAcctBankNo;
    /**
     * 付款行名
     */
    private String outAcctBankName;
    /**
     * 汇兑号
     */
    private String transferNo;
    /**
     * 删除标志
     */
    private Integer delFlag;
    /**
     * 备注
     */
    private String remark;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date updateTime;

}
