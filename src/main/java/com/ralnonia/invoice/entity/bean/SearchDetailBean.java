package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain=true makes each
 * setter return this, so calls can be chained. Every nested type must stay Serializable too, or
 * serializing this bean fails.
 */
@lombok.Data
@lombok.experimental.Accessors(chain = true)
public class SearchDetailBean implements Serializable {

    /**
     * Both nested beans stay null until set, so callers must null-check before reading them.
     */
    private AddressInfoBean addressInfo;
    private EnterpriseInfoBean enterpriseInfo;


    /**
     * Static, so an instance serializes without dragging in an enclosing SearchDetailBean.
     */
    @lombok.Data
    @lombok.experimental.Accessors(chain = true)
    public static class EnterpriseInfoBean implements Serializable{
        /**
         * adminMobie : string
         * auditState : 0
         * authLetter : string
         * bankAccountLicense : string
         * busiLicenseExpiryDate : string
         * busiLicenseFile : string
         * createTime : string
         * delFlag : 0
         * email : string
         * entMemberId : string
         * entName : string
         * entNo : string
         * entShortName : string
         * entType : 0
         * entVrfy : 0
         * legalIdcard : string
         * legalIdcardBack : string
         * legalIdcardFront : string
         * legalName : string
         * memberId : string
         * orgCode : string
         * orgCodeCert : string
         * orgNo : string
         * platform : 0
         * state : 0
         * tempFlag : 0
         * updateTime : string
         * uscCode : string
         * uscType : 0
         */
        private String adminMobie;
        /**
         * Primitive int fields default to 0 when never set, so an absent value cannot be told
         * apart from a real 0.
         */
        private int auditState;
        private String authLetter;
        private String bankAccountLicense;
        private String busiLicenseExpiryDate;
        private String busiLicenseFile;
        private String createTime;
        private int delFlag;
        private String email;
        private String entMemberId;
        private String entName;
        private String entNo;
        private String entShortName;
        private int entType;
        private int entVrfy;
        private String legalIdcard;
        private String legalIdcardBack;
        private String legalIdcardFront;
        private String legalName;
        private String memberId;
        private String orgCode;
        private String orgCodeCert;
        private String orgNo;
        private int platform;
        private int state;
        private int tempFlag;
        private String updateTime;
        private String uscCode;
        private int uscType;
    }


    @lombok.Data
    @lombok.experimental.Accessors(chain = true)
    public static class AddressInfoBean  implements Serializable{
        /**
         * addrDetail : string
         * addrType : 0
         * cityCode : string
         * cityName : string
         * countyCode : string
         * countyName : string
         * createTime : string
         * defaultFlag : 0
         * delFlag : 0
         * id : 0
         * memberId : string
         * memberType : 0
         * provinceCode : string
         * provinceName : string
         */
        private String addrDetail;
        private int addrType;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;
        private String createTime;
        private int defaultFlag;
        private int delFlag;
        /**
         * An unset id reads as 0, not null.
         */
        private int id;
        private String memberId;
        private int memberType;
        private String provinceCode;
        private String provinceName;
    }
}
