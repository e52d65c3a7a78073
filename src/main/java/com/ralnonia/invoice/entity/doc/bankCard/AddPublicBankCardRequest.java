/*
 * Request for adding a public bank card to a member; Lombok generates accessors, and chained
 * setters return this.
 */
package com.ralnonia.invoice.entity.doc.bankCard;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ToString
@Accessors(chain = true)
@Data
public class AddPublicBankCardRequest implements Serializable {
    private String memberId; //会员编号
    private String openBankName; //开户行
    private String bankcard;//银行卡
    private String accountFullName;//开户账户全称
    private String openBankNumber;//开户行行号
    /**
     * Held apart from accountFullName; nothing here checks that the two match.
     */
    private String bankAcctName;//银行户名
}
