/*
 * Holds a stage number, a channel code, an account id and a list of per-person records, filled by
 * chaining setters that each return the object. Lombok @Data supplies the getters, equals,
 * hashCode and toString. Because a setter with each field's name is written here, Lombok adds no
 * void setter of its own, so every setter returns this. The nested bean holds one person's
 * identity and certificate fields in the same chained style.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SaveBilltie1Doc implements Serializable {
    /**
     * Has no default, so it stays null until set; SaveBilltie2Doc, by contrast, starts at 3.
     */
    private Integer processStage;
    private Integer sdChannelCode;
    private String sdAccountId;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * here.
     */
    private List<AccountManagerRequestsBean> accountManagerRequests;

    /**
     * Static, so it is built without an outer instance, e.g. new
     * AccountManagerRequestsBean().setCertId(id).setCustomerName(name).
     */
    @Data
    public static class AccountManagerRequestsBean implements Serializable {
        private Integer customerType;
        private String certType;
        private String certId;
        private String customerName;
        private String regDate;
        private String idExpiry;
        private String cnIdRegCity;
        private String relationShip;
        private String investmentProp;

        public AccountManagerRequestsBean setCertId(String certId) {
            this.certId = certId;
            return this;
        }

        public AccountManagerRequestsBean setCertType(String certType) {
            this.certType = certType;
            return this;
        }

        public AccountManagerRequestsBean setCnIdRegCity(String cnIdRegCity) {
            this.cnIdRegCity = cnIdRegCity;
            return this;
        }

        public AccountManagerRequestsBean setCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        /**
         * The bean's only numeric field; dates such as regDate and idExpiry stay plain, unparsed
         * strings.
         */
        public AccountManagerRequestsBean setCustomerType(Integer customerType) {
            this.customerType = customerType;
            return this;
        }

        public AccountManagerRequestsBean setIdExpiry(String idExpiry) {
            this.idExpiry = idExpiry;
            return this;
        }

        public AccountManagerRequestsBean setInvestmentProp(String investmentProp) {
            this.investmentProp = investmentProp;
            return this;
        }

        public AccountManagerRequestsBean setRegDate(String regDate) {
            this.regDate = regDate;
            return this;
        }

        public AccountManagerRequestsBean setRelationShip(String relationShip) {
            this.relationShip = relationShip;
            return this;
        }
    }

    public SaveBilltie1Doc setAccountManagerRequests(List<AccountManagerRequestsBean> accountManagerRequests) {
        this.accountManagerRequests = accountManagerRequests;
        return this;
    }

    public SaveBilltie1Doc setProcessStage(Integer processStage) {
        this.processStage = processStage;
        return this;
    }

    public SaveBilltie1Doc setSdAccountId(String sdAccountId) {
        this.sdAccountId = sdAccountId;
        return this;
    }

    public SaveBilltie1Doc setSdChannelCode(Integer sdChannelCode) {
        this.sdChannelCode = sdChannelCode;
        return this;
    }
}
