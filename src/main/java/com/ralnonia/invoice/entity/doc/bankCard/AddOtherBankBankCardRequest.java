/*
 * Request for adding another bank's card to a member; Lombok builds accessors, equals, hashCode
 * and toString, and each setter returns this for chaining.
 */
package com.ralnonia.invoice.entity.doc.bankCard;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ToString
@Accessors(chain = true)
@Data
public class AddOtherBankBankCardRequest implements Serializable {
    private String memberId; //会员编号
    private String openBankName; //开户行
    private String bankcard;//银行卡
    private String cnapsCode;//开户行号
    private String bankAcctName; //开户名
}
