/*
 * Holds paging and filter values for a message list query, with chained Lombok setters.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class MsgListDoc implements Serializable {

	private Integer pageNum;

	private Integer pageSize;

	private String orgNo;

	private Integer msgType;

	private Integer platform;

	/**
	 * Preset to 2, while the other Integer fields start out null.
	 */
	private Integer client = 2;
}
