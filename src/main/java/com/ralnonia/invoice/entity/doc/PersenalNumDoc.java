/*
 * Carries a member id plus two int settings preset to 2 and 6, which apply unless a setter changes
 * them.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class PersenalNumDoc implements Serializable {

	private String createMemberId;

	private int client =  2;

	private int platform =  6;
}
