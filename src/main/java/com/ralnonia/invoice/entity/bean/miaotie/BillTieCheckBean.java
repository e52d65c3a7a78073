/*
 * Holds one company check record: registration and capital figures, contact and member details,
 * file links, status and rejection text, plus a list of nested per-person records. Lombok supplies
 * chained setters, equals, hashCode and toString, while hand-written getters return each field
 * directly. Nothing here validates or converts input, so dates and amounts stay strings exactly as
 * set.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because the getters below are written by hand, Lombok keeps them and generates only what is
 * absent. With chain = true each setter returns this, so calls can be strung together, e.g. new
 * BillTieCheckBean().setCertId(a).setMobile(b).
 */
@NoArgsConstructor
@Data
@Accessors(chain = true)
@ToString
public class BillTieCheckBean implements Serializable {

    private String certId;
    private String cnIdRegCity;
    private String contactId;
    private String contactName;
    private String createTime;
    private String enmployeeNumber;
    private String enterpriseName;
    private String fileUrl1;
    private String fileUrl2;
    private String fileUrl4;
    private String idExpiry;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int localState;
    private String memberId;
    private String memberName;
    private String mobile;
    private String orgNature;
    private String orgOwnerShipType;
    /**
     * Amounts such as this, registerCapital, sellSum and totalAssets are kept as text; any
     * arithmetic needs parsing by the caller first.
     */
    private String paiclupCapital;
    private String regDate;
    private String registerCapital;
    private String rejectReason;
    private String sdAccountId;
    private String sdChannelName;
    /**
     * Boxed Integer, unlike localState, so it stays null until set, and unboxing it into an int
     * while null throws NullPointerException.
     */
    private Integer sdChannelCode;
    private String sellSum;
    private String sendExceReason;
    private String totalAssets;
    /**
     * The getter returns this same list reference, so changes made through it show up in this bean
     * and in its equals and hashCode results.
     */
    private List<SdAccountManagerVOSBean> sdAccountManagerVOS;

    public String getCertId() {
        return certId;
    }


    public String getCnIdRegCity() {
        return cnIdRegCity;
    }


    public String getContactId() {
        return contactId;
    }


    public String getContactName() {
        return contactName;
    }


    public String getCreateTime() {
        return createTime;
    }


    public String getEnmployeeNumber() {
        return enmployeeNumber;
    }


    public String getEnterpriseName() {
        return enterpriseName;
    }


    public String getFileUrl1() {
        return fileUrl1;
    }


    public String getFileUrl2() {
        return fileUrl2;
    }


    public String getFileUrl4() {
        return fileUrl4;
    }


    public String getIdExpiry() {
        return idExpiry;
    }


    public int getLocalState() {
        return localState;
    }


    public String getMemberId() {
        return memberId;
    }


    public String getMemberName() {
        return memberName;
    }


    public String getMobile() {
        return mobile;
    }


    public String getOrgNature() {
        return orgNature;
    }


    public String getOrgOwnerShipType() {
        return orgOwnerShipType;
    }


    public String getPaiclupCapital() {
        return paiclupCapital;
    }


    public String getRegDate() {
        return regDate;
    }


    public String getRegisterCapital() {
        return registerCapital;
    }


    public String getRejectReason() {
        return rejectReason;
    }


    public String getSdAccountId() {
        return sdAccountId;
    }

    public String getSdChannelName() {
        return sdChannelName;
    }

    public Integer getSdChannelCode() {
        return sdChannelCode;
    }

    public String getSellSum() {
        return sellSum;
    }


    public String getSendExceReason() {
        return sendExceReason;
    }


    public String getTotalAssets() {
        return totalAssets;
    }


    public List<SdAccountManagerVOSBean> getSdAccountManagerVOS() {
        return sdAccountManagerVOS;
    }


    /**
     * Static, so each instance can be built without an outer bean; the same Lombok setup gives
     * chained setters, and equality covers all nine fields.
     */
    @NoArgsConstructor
    @Data
    @Accessors(chain = true)
    @ToString
    public static class SdAccountManagerVOSBean implements Serializable {

        private String certId;
        private String certType;
        private String cnIdRegCity;
        private String customerName;
        /**
         * Primitive int, so it reads as 0 when never set.
         */
        private int customerType;
        private String idExpiry;
        private String investmentProp;
        private String regDate;
        private String relationShip;

        public String getCertId() {
            return certId;
        }


        public String getCertType() {
            return certType;
        }


        public String getCnIdRegCity() {
            return cnIdRegCity;
        }


        public String getCustomerName() {
            return customerName;
        }


        public int getCustomerType() {
            return customerType;
        }


        public String getIdExpiry() {
            return idExpiry;
        }


        public String getInvestmentProp() {
            return investmentProp;
        }


        public String getRegDate() {
            return regDate;
        }


        public String getRelationShip() {
            return relationShip;
        }

    }
}
