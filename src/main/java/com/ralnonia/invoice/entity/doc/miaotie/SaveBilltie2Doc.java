/*
 * Holds an account id and three file URLs with a stage number that starts at 3, set through
 * chained setters returning this; Lombok @Data adds getters, equals, hashCode and toString.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;

@Data
public class SaveBilltie2Doc implements Serializable {
    /**
     * Every new instance starts at 3; setProcessStage can overwrite it, including with null.
     */
    private Integer processStage=3;
    private String sdAccountId;
    private String fileUrl1;
    private String fileUrl2;
    private String fileUrl4;

    public SaveBilltie2Doc setFileUrl1(String fileUrl1) {
        this.fileUrl1 = fileUrl1;
        return this;
    }

    public SaveBilltie2Doc setFileUrl2(String fileUrl2) {
        this.fileUrl2 = fileUrl2;
        return this;
    }

    public SaveBilltie2Doc setFileUrl4(String fileUrl4) {
        this.fileUrl4 = fileUrl4;
        return this;
    }

    public SaveBilltie2Doc setProcessStage(Integer processStage) {
        this.processStage = processStage;
        return this;
    }

    public SaveBilltie2Doc setSdAccountId(String sdAccountId) {
        this.sdAccountId = sdAccountId;
        return this;
    }
}
