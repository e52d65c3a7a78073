/*
 * Holds the details of one bill as a serializable Lombok bean with generated accessors, equals and
 * toString, whose setters return the instance so fields can be set in one chain.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class HomeBillRecognizeBean implements Serializable {

        private String acptDt;
        private String bankCode;
        private String bankName;
        /**
         * The amount appears twice, here as a nullable Double and below as a Long; nothing here
         * keeps the two in step.
         */
        private Double billMoney;
        private Long billMoney1;
        private String billNo;
        private String billStatus;
        private String expiryDate;
        private String fullName;
        private String payeeName;
        private String remitterName;
        private String urlLink;
        private String appointCode;

}
