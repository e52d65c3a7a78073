/*
 * Adds bill fields, integer positions and a string-keyed map to the request base model; Lombok
 * generates accessors whose setters return this for chaining.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BillDetailVO extends  RequestBaseModel implements Serializable {

	private String name;
	private String define;
	private String remitterBill;
	private List<Integer> position;
	private Integer time;
	private Integer flaw;
	private Map<String, Object> map;
}
