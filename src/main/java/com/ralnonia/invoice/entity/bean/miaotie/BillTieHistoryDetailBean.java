/*
 * Serializable Lombok bean whose amounts, rate and dates are all kept as strings, so no parsing or
 * rounding happens here; its chained setters return the bean itself.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
//票据贴现历史明细 返回实体
public  class  BillTieHistoryDetailBean implements Serializable{
    private String acceptorName;
    private String accountDate;
    private String acptDt;
    private String applyDate;
    private String billMoney;
    private String billNo;
    private String createTime;
    /**
     * Primitive int, so an unset value reads as 0 and never as null.
     */
    private int delFlag;
    private String disRate;
    private String dueDt;
    private String rcvBankNo;
    private String rcvName;
    private String rcvNo;
    private String realMoney;
    private String reqBankNo;
    private String reqName;
    private String reqNo;
    private String sdBillId;
    /**
     * Also a primitive, so it defaults to 0 when unset.
     */
    private int sdChannelCode;
    private String sdChannelName;
    private String tradeResultCode;
    private String tradeResultDes;
    private String updateTime;
}
