/*
 * Binding-result holder; Lombok's generated equality also compares the inherited RequestBaseModel
 * fields.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 绑定邀请码响应结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BindCodeBean extends RequestBaseModel {

    /**
     * 绑定结果类型
     */
    @Getter
    private Integer resultType;

    /**
     * Message text beside resultType; null until set.
     */
    @Getter
    private String resultMsg;
}
