/*
 * Carries a business-type code as a string and a channel code as an Integer, with Lombok-built
 * accessors, chaining setters, equals and toString.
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
public class BilltieRateDoc implements Serializable {

    /**
     * 业务类型编号
     */
    private String billType;

    /**
     * 通道编号
     */
    private Integer sdChannelCode;

}
