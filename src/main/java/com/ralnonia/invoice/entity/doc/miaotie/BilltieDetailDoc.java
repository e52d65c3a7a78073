/*
 * Wraps one bill-number string in a serializable object, with getters, chaining setters, equals,
 * hashCode and toString from Lombok.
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
public class BilltieDetailDoc implements Serializable {

    /**
     * 账单号
     */
    private String billNo;

}
