/*
 * Pairs an image URL with a member id, and its Lombok setters return the object for chaining.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class HomeRecognizeDoc implements Serializable {
	private String imageUrl;
	private String memberId;
}
