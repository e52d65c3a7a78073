/*
 * Describes one bill row with a selection flag, a return amount as a Long, and the enterprise
 * name, due date, discount rate and bill type as preformatted strings.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained setters return this.
 */
@Accessors(chain = true)
@Data
@ToString
public class HomeBillListBean implements Serializable {

    /**
     * 0：未选中 1：选中
     */
    private Integer type;
    /**
     * 收益金额
     */
    private Long billAmount;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 到期日:xxxx-xx-xx
     */
    private String dueDt;

    /**
     * 贴现率:xx.xx%
     */
    private String disRate;

    /**
     * 票据种类:商业承兑汇票/银行承兑汇票 电子/纸面
     */
    private String billType;
}
