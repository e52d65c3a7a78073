/*
 * Pairs a string status with an int field that reads 0 when never set.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class PicDoc implements Serializable {
	private String status;
	private int persition;
}
