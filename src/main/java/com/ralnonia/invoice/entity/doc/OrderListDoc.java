/*
 * Holds paging, member, state and platform filters, all as strings, so numeric values such as the
 * page number are carried as text.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class OrderListDoc implements Serializable {

	private String pageNum;
	private String pageSize;
	private String createMemberId;
	private String state;
	private String platformType;

}
