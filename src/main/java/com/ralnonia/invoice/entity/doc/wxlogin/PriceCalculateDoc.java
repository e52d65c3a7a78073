/*
 * Holds an automatic price quote: the draft amount, the current inquiry id, and an expiry date
 * kept as text.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PriceCalculateDoc implements Serializable {
    //金额
    private long draftAmount;
    //当前自动询价id
    private String autoApplyPriceId;
    //过期时间
    private String expiryDate;
}
