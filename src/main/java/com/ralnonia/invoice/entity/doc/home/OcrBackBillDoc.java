/*
 * Serializable holder for a list of image URLs, with chainable Lombok setters.
 */
package com.ralnonia.invoice.entity.doc.home;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
@ToString
public class OcrBackBillDoc implements Serializable {
    private List<String> imageUrls;

}
