/*
 * Serializable list of image URLs; setters return void.
 */
package com.ralnonia.invoice.entity.doc.home;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@ToString
public class UpPicDoc implements Serializable {
    private List<String> imageUrls;

    /**
     * Written out, so Lombok generates no setter of its own for this field.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
