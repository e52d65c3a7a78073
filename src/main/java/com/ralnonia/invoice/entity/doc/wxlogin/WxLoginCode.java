/*
 * Wraps the WeChat login code as its only serializable field.
 */
package com.ralnonia.invoice.entity.doc.wxlogin;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class WxLoginCode implements Serializable {
    private String code;
}
