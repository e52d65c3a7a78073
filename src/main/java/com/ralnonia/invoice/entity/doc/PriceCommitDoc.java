package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**      @description 金额预提交
 */
@Data
@Accessors(chain = true)
public class PriceCommitDoc implements Serializable {
    /**
           * 账单金额
     **/
    private long billMoney;

    /**
           * 交易日期
     **/
    private String dutDate;

    /**
           * 银行简称
     **/
    private String bankcode;

    /**
           * 商业单号
     **/
    private String appointCapitalerCode;
}
