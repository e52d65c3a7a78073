/*
 * WeChat binding result; generated equality covers the inherited RequestBaseModel fields as well
 * as isWxInfo and wxNickName.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 微信绑定响应结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BindWxBean extends RequestBaseModel {

    /**
     * 是否已绑定微信
     */
    @Getter
    private String isWxInfo;

    /**
     * Null until something sets it.
     */
    @Getter
    private String wxNickName;
}
