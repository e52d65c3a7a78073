/*
 * Request bean of identity and source fields; extending RequestBaseModel with itself as T makes
 * the inherited setOrgNo return this request, so calls can be chained.
 */
package com.ralnonia.invoice.entity.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class QueryPersonAuditRequest extends RequestBaseModel<QueryPersonAuditRequest> {
    private String realName;//真实姓名
    private String idcard;//身份证号码
    private Integer paltform;//认证渠道
    private String sysCode;//系统编号
    private String reqSource;//请求来源
}
