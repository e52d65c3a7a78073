/*
 * Serializable holder of a single order-detail identifier string, with chained Lombok setters.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SureOrderEndorseDoc implements Serializable {
    private String autoApplyOrderDetailId;
}
