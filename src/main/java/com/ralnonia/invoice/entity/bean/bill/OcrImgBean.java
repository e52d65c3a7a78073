package com.ralnonia.invoice.entity.bean.bill;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Chained accessors make each setter return this, so calls can be strung together. Those setters
 * no longer return void, as the plain JavaBean setter convention expects.
 */
@Data
@Accessors(chain = true)
public class OcrImgBean implements Serializable {

    /**
     * 经营范围
     */
    private String businessScope;

    private String businessType;

    /**
     * 证件编号 统一社会信用代码
     */
    private String certificate;

    /**
     * 名称 营业名称
     */
    private String companyName;

    /**
     * 统一社会信用代码
     */
    private String credit;

    /**
     * 有效期 短期
     */
    private String indate;

    /**
     * 主体负债人 法定代表人
     */
    private String legalName;

    /**
     * 主体类型 组织类型
     */
    private String organizationType;

    /**
     * 主体地址 住所
     */
    private String registerAddress;

    /**
     * 注册日期 成立日期
     */
    private String registerDate;

    /**
     * 注册资金
     */
    private String registeredCapital;
}
