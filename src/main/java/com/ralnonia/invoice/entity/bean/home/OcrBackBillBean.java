/*
 * Serializable holder of four strings: endorser, endorsee, a bill flag and an endorse time.
 */
package com.ralnonia.invoice.entity.bean.home;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OcrBackBillBean implements Serializable {
    private String endorserName;

    private String endorseeName;

    private String billFlag;

    /**
     * The time stays a raw string, unparsed.
     */
    private String endorseTime;

}
