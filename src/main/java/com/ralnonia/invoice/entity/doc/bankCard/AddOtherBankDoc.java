/*
 * Document for another bank's account record; unlike the request classes it has no chained
 * accessors, so its Lombok setters return void.
 */
package com.ralnonia.invoice.entity.doc.bankCard;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * @description 增加他行开户行文档
 */
@Data
@ToString
public class AddOtherBankDoc implements Serializable{
    private String id;
    private String orgNo;
    private String accountFullName;
    private String openBankName ;
    private String openBankNumber;
    private String bankcard;
    private String memberId;
}
