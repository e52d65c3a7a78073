/*
 * Serializable request payload with a mobile number and integer type; equality includes inherited
 * base fields, and setters chain.
 */
package com.ralnonia.invoice.entity.doc;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class SendSms extends RequestBaseModel implements Serializable {
    private String mobile;
    /**
     * Holds 0 until a caller sets it.
     */
    private int type;
}
