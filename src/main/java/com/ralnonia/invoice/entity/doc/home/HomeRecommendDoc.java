/*
 * Serializable bean whose busiType starts at 1 until a setter changes it.
 */
package com.ralnonia.invoice.entity.doc.home;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeRecommendDoc implements Serializable {

    private int busiType = 1;

}
