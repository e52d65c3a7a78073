/*
 * Serializable Lombok data holder for a computed price: money values are long fields while rates
 * stay as strings, and chained setters return this.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The Integer fields stay null until set, while the long fields default to zero, so an unset
 * amount cannot be told apart from zero.
 */
@Data
@Accessors(chain = true)
public class CalculatePriceBean implements Serializable {
    /**
     * 客户折现金额  单位分
     */
    private long discountAmount;
    /**
     * 总息分
     */
    private long discountInterest;
    /**
     * 贴现利率
     */
    private String discountRate;
    /**
     * 万元收费
     */
    private long discountTen;
    /**
     * 票面金额
     */
    private long draftAmount;
    /**
     * 服务费
     */
    private long feePerTen;
    //服务费
    private long fee;
    /**
     * 计息天数
     */
    private Integer interestDays;
    /**
     * 月利率
     */
    private String monthRate;
    /**
     * 年利率
     */
    private String yearRate;
    /**
     * 收费方式
     */
    private Integer feeType;

    /**
     * 调整天数
     */
    private Integer adjustDays;

}
