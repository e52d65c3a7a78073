/*
 * Has the same fields as HomeBillRecognizeBean except billMoney1, all held as Strings, with
 * setters that return the instance for chaining.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class HomeDataBean implements Serializable {

    private String acptDt;
    private String bankCode;
    private String bankName;
    /**
     * The amount is plain text here, so nothing in this bean parses or checks it.
     */
    private String billMoney;
    private String billNo;
    private String billStatus;
    private String expiryDate;
    private String fullName;
    private String payeeName;
    private String remitterName;
    private String urlLink;
    private String appointCode;

}
