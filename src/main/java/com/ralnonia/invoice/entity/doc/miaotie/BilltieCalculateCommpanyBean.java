/*
 * Carries one merchant's entry in a quote response, with price id, tax flag, merchant identity,
 * interest days and the discounted, interest, subsidy and credited amounts.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)

/**
 * 秒贴返回的商家数据
 */
public class BilltieCalculateCommpanyBean implements Serializable {
    private String autoApplyPriceId;//自动接单价格id
    private String hasTaxationFlag;//是否包含税费项
    private String transfereeEntName;//所属商家名称
    private String transfereeEntMemberId;//所属商家MEMBERID
    private int interestDays;//根据到期日计算接单人需要承担的计息天数
    /**
     * These boxed Long amounts stay null when unset, while the int fields default to 0.
     */
    private Long discountAmount;//不含各税费项的折扣后的总金额
    private Long discountInterest;//计算接单人需要承担的总利息
    private Long discountTen;//十天补贴
    private String transfereeRemark;
    private int transfereegRandTotalk;//到账金额
}
