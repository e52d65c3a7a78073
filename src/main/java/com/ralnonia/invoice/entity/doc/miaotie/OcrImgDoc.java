/*
 * Holds a member id and an image URL as a serializable value object, filled through setters that
 * return this so calls chain.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;

@Data
public class OcrImgDoc implements Serializable {
    private String memberId;
    private String imageUrl;

    public OcrImgDoc setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public OcrImgDoc setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }
}
