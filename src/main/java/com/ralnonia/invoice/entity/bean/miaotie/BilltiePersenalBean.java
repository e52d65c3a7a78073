/*
 * Holds one bill record as string fields plus a single int. Lombok generates the accessors,
 * equality and text form, and each setter returns the bean so calls can be chained.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class BilltiePersenalBean implements Serializable {

	private String applyDate;
	private String billMoney;
	private String billNo;
	private String disRate;
	private String rcvName;
	private String realMoney;
	private String reqName;
	private String sdBillId;
	/**
	 * This is a primitive int, so it reads 0 when never set, while the String fields stay null.
	 */
	private int sdChannelCode;
	private String sdChannelName;
	private String tradeResultCode;
}
