/*
 * Serializable bank account record for a member; Lombok generates accessors, equals, hashCode and
 * toString, with setters returning the instance for chaining.
 */
package com.ralnonia.invoice.entity.doc.hisaccount;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class HisAccount implements Serializable {
    private String accountFullName;
    private String accountType;
    private String bankcard;
    private String id;
    private String memberId;
    /**
     * Primitive, so an unset value reads 0, while isDefault can stay null.
     */
    private int memberType;
    private String openBankName;
    private String openBankNumber;
    private String orgNo;
    private Integer isDefault;
    private String money;
}
