/*
 * Serializable holder of a client type string, with Lombok accessors whose setters return the
 * instance.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class HomeBeanerDoc implements Serializable {
    private String clientType;
}
