/*
 * WeChat binding request; the chained setters return this, and equality includes the superclass
 * fields.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 微信绑定请求参数
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class BindWxRequest extends RequestBaseModel<BindWxRequest> {

    @Getter
    private String memberId;

    @Getter
    private String code;

    @Getter
    private Integer appType;

    /**
     * Primitive that defaults to 6, so it is never null and reads 6 unless setPlatform changes it.
     */
    @Getter
    private int platform = 6;
}
