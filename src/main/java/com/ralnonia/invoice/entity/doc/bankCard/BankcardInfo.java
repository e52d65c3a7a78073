/*
 * Carries the prepared data for adding a bank card as a Serializable bean, covering the owner,
 * cardholder, card, verification and flag fields. Lombok @Data generates accessors, equals,
 * hashCode and toString. @Accessors(chain = true) makes each setter return this, so a caller can
 * set several fields in one chained expression. platform starts at 2 unless a caller sets it.
 */
package com.ralnonia.invoice.entity.doc.bankCard;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 添加银行卡准备数据
 */
@Data
@Accessors(chain = true)
public class BankcardInfo implements Serializable {
    /**
     * 银行卡号
     */
    private String bankcardNo;
    /**
     * 社会信用代码
     */
    private String uscCode;

    /**
     * 用户id
     */
    private String memberId;

    /**
     * 用户类型 1:个人；2：企业
     */
    private Integer bankMemberType;

    /**
     * 持卡人名字
     */
    private String openBankName;
    /**
     * 身份证号
     */
    private String openBankNumber;

    /**
     * 银行卡号
     */
    private String bankcard;

    /**
     * 银行卡账户名称
     */
    private String bankAcctName;

    /**
     * 银行卡开户行
     */
    private String bankCode;
    /**
     * 1-鉴权成功、2-鉴权失败、3-鉴权中、4-未鉴权
     */
    private Integer bankVrfy;

    /**
     * 该银行卡是否支持账单付款 0:不支持 1:支持
     */
    private Integer billBusiFlag;

    /**
     * 是否企业认证；认证后值才是1，不然值为空
     */
    private Integer entVrfyFlag;

    /**
     * 该银行卡是否支持默认提现 0:不支持 1:支持
     */
    private Integer isDefault;

    /**
     * 银行绑定手机号
     */
    private String bankMobile;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 设备号：1->pc ;2->mobile
     */
    private Integer platform=2;


    private Integer bankType;



    /**
     * 删除标识 是否删除 1:删除; 0:未删除
     */
    private Integer delFlag;

    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * Primitive long, so it reads 0 when never set and cannot be null, unlike the boxed fields
     * around it.
     */
    private long otherPayMoney;

    /**
     * Kept as text; this class does no parsing or checking of the amount.
     */
    private String money;

    private Integer persition;



}
