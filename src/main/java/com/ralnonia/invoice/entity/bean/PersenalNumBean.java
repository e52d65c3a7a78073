/*
 * Holds three nullable integer counts; Lombok generates accessors, and its chained setters return
 * this bean.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PersenalNumBean implements Serializable {
    private Integer waitEndorsementNum;
    private Integer waitReceivableNum;
    private Integer receivableNum;
}
