/*
 * Carries a single nullable Integer flag, with Lombok chained setters.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OcrXiaciBean  implements Serializable {

    private Integer isFlaw;
}
