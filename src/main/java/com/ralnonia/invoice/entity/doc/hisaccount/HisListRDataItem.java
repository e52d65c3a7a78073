/*
 * Groups a list of HisAccount records under one account full name; the list stays null until it is
 * set.
 */
package com.ralnonia.invoice.entity.doc.hisaccount;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class HisListRDataItem implements Serializable {
    private String accountFullName;
    private List<HisAccount> list;
}
