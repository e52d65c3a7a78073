/*
 * Leaf entry of a label/value tree with no children; Lombok generates accessors, and its setters
 * return this for chaining.
 */
package com.ralnonia.invoice.entity.bean.jsoncity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class ChildRenBean implements Serializable {
    private String label;
    private String value;

}
