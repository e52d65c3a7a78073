/*
 * Carries an account id and a member id, with Lombok accessors whose setters return the instance
 * for chaining.
 */
package com.ralnonia.invoice.entity.doc.hisaccount;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class HisAccountDeleteData implements Serializable {
    private String id;
    private String memberId;
}
