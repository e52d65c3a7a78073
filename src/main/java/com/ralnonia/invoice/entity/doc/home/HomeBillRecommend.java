/*
 * Holds one recommendation row as a serializable Lombok bean whose generated setters return void.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class HomeBillRecommend implements Serializable {

    private String companyId;
    private String companyName;
    private String acceptorBankTypeDesc;
    private String acceptorBankNodeName;
    private Integer feeType;
    private String rateYear;
    /**
     * As primitives, feePerTen and fee read as zero when unset, while feeType reads null.
     */
    private long feePerTen;
    private long fee;

}
