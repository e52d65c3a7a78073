/*
 * Wraps one member id, with Lombok accessors and a chained setter.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class PersonalDoc implements Serializable {
	private String memberId;
}
