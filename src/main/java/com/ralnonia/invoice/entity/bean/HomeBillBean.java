/*
 * Holds two bill figures: an enterprise count, and a total bill return kept as text. Setters
 * chain.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
@ToString
public class HomeBillBean implements Serializable {
    /**
     * 企业数量
     */
    private Integer companyNum;
    /**
     * 票据总收益
     */
    private String billSumAmount;
}
