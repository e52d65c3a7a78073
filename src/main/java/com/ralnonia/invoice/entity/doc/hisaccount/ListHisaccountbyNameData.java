/*
 * Serializable holder of a single account full name, with Lombok accessors whose setters return
 * the instance.
 */
package com.ralnonia.invoice.entity.doc.hisaccount;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ListHisaccountbyNameData implements Serializable {
    private String accountFullName;
}
