/*
 * Serializable holder of five string identifiers; Lombok generates its accessors, and its chained
 * setters return the bean itself.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SureOrderEndorseBean implements Serializable {
    private String applyNo;//申请单号
    private String memberId;//商户id(直营)
    private String entMemberId;//乙方商户id(服务机构)
    private String openEndorseBankNo;//开票背书信息
    private String endorseNo;//背书单号
}
