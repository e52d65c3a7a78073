/*
 * Carries the fields for updating another bank card of a member: the card number, holder name, ID
 * number and account name.
 */
package com.ralnonia.invoice.entity.doc.bankCard;

import lombok.Data;

import java.io.Serializable;

@Data
public class UpdateOtherBankCardRequest implements Serializable {

    /**
     * 用户id
     */
    private String memberId;

    /**
     * 银行卡号
     */
    private String bankcardNo;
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



}
