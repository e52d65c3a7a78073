/*
 * Groups three nested records of plain string values into one serializable object. Lombok
 * generates getters, setters, equals, hashCode and toString for the outer class and for each
 * nested class. With chain = true each setter returns its own object, so values can be set in one
 * chained expression. No value is validated or converted, and unset fields stay null.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Equality compares the three nested objects through their own generated equals, so two instances
 * match only when every nested string matches, with nulls on both sides counting as equal.
 */
@Setter
@Getter
@EqualsAndHashCode
@Accessors(chain = true)
@ToString
public class BillTieCheckBean1 implements Serializable{

    private BasicIncBean basicInc;

    private MgrPersonIncVO mgrPersonInc;

    private HolderIncVO holderIncVO;

    @Getter
    @Setter
    @EqualsAndHashCode
    @Accessors(chain = true)
    @ToString
    public static class HolderIncVO implements Serializable{

        private String customerName;

        private String conType;

        private String conDate;

        /**
         * subAmt is kept as text, so any format passes through unchanged and no arithmetic happens
         * here.
         */
        private String subAmt;

        private String subCur;

        private String investmentProp;

        private String relationShip;

    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @Accessors(chain = true)
    @ToString
    public static class MgrPersonIncVO implements Serializable{

        private String customerName;

        private String dutyInc;

    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @Accessors(chain = true)
    @ToString
    public static class BasicIncBean implements Serializable{
        private String address1;

        private String cancelDate;

        private String certId;

        private String coCode;

        private String coName;

        private String entOrgCode;

        private String enterpriseName;

        private String financeType1;

        private String idExpiry;

        private String industryCODE;

        private String industryName;

        private String offAreaCode;

        private String openDate;

        /**
         * paiclupCapital and registerCapital are text as well, copied as given.
         */
        private String paiclupCapital;

        private String province;

        private String regCapCur;

        private String regDate;

        private String regOrg;

        private String registerCapital;

        private String revokeDate;

        private String runStatus;

        private String userName;

    }

}
