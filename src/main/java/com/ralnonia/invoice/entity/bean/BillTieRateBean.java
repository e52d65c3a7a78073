/*
 * Serializable Lombok data holder: @Data generates accessors, equals, hashCode and toString, and
 * chained setters return this, so a result with its two nested lists can be built in one
 * expression.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BillTieRateBean implements Serializable {

    private String acceptResult;
    private String queryResult;
    private String queryResultDesc;
    private String updateTime;
    /**
     * Rate, amount and date values are kept as strings, so callers must parse them before
     * comparing or doing arithmetic.
     */
    private List<RateArrayListBean> rateArrayList;
    private List<SdBankChildListBean> sdBankChildList;


    @Data
    @Accessors(chain = true)
    public static class RateArrayListBean implements Serializable{

        private String bankLevel;
        private String billRate;
        private String dueDate;
        private String billAmt;
    }

    @Data
    @Accessors(chain = true)
    public static class SdBankChildListBean implements Serializable{

        private String bankType;
        private String name;
        private List<String> bankChildName;
    }
}
