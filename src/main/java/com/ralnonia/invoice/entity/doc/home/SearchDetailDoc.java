/*
 * Serializable request holding a member ID and organisation number, with chainable Lombok setters.
 */
package com.ralnonia.invoice.entity.doc.home;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@ToString
public class SearchDetailDoc implements Serializable {
    private String entMemberId;
    private String orgNo;
}
