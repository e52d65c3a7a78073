/*
 * Groups a business type with three generic string parameters, all nullable, set through Lombok's
 * chained setters.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ParamsBean implements Serializable {

    private String busiType;
    private String param1;
    private String param2;
    private String param3;
}
