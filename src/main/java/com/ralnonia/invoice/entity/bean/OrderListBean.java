/*
 * Row data for an order list. Lombok generates getters, setters that return this for chaining,
 * equals, hashCode and toString. The amounts are boxed Longs and may be null.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 票据订单列表项; amounts are in fen.
 */
@Data
@Accessors(chain = true)
public class OrderListBean implements Serializable {

    private String autoApplyOrderDetailId;
    private String applyOrderId;
    private String billNo;
    private Long billMoney;
    private Long discountAmount;
    private String companyName;
    /**
     * 1:待背书 2:交易处理中 3:交易成功(已回款) 4:交易失败
     */
    private Integer state;
    private Integer orderType;
    private String failureTime;
}
