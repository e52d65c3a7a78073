/*
 * Serializable Lombok data holder of five string fields for an order detail and its endorsement,
 * with chained setters returning this.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CommitOrderBean implements Serializable {
    private String autoApplyOrderDetailId;
    private String endorseName;
    private String openEndorseBank;
    private String openEndorseBankNo;
    private String endorseNo;
}
