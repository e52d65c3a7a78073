/*
 * Holds equipment number, bill amount and due date, with chained Lombok accessors.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CalculateAddSumDoc implements Serializable{
    /**
     * Starts at 2, and feeType at 1, before any setter runs.
     */
    private Integer signClient = 2;
    private String equipmentNo;
    private Integer feeType = 1;
    private String billAmount;
    private String dueDt;
}
