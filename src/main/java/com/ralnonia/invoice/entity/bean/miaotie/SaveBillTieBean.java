/*
 * Wraps one string field, with Lombok accessors and a chained setter that returns the bean.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class SaveBillTieBean implements Serializable {

	private String sdAccountId;
}
