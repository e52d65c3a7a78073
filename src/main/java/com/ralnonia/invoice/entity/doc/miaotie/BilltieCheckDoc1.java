/*
 * Carries an ID-card number, a mobile number and a state-owned flag, all as strings that the class
 * never checks.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok's setters return this, so one chained expression can fill every field.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class BilltieCheckDoc1  implements Serializable {

    /**
     * 身份证号
     */
    private String certId;

    /**
     * 电话号码
     */
    private String mobile;

    /**
     * 是否国企
     */
    private String stateOwnedFlag;

}
