/*
 * Response bean pairing an integer result with a text remark, plus the org number inherited from
 * RequestBaseModel.
 */
package com.ralnonia.invoice.entity.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class QueryPersonAuditResponse extends RequestBaseModel {
    private Integer result;
    private String remark;
}
