/*
 * Carries an enterprise name and an Integer channel code, with a no-argument constructor, equals,
 * toString and chaining setters that return this, all generated by Lombok.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class BilltieCheckDoc implements Serializable {

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 通道编号
     */
    private Integer sdChannelCode;

}
