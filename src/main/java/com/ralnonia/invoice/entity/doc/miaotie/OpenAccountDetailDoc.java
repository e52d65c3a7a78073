/*
 * Serializable holder of one account id; its setter returns this so it can be chained after
 * construction.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;

@Data
public class OpenAccountDetailDoc implements Serializable {
    private String sdAccountId;

    public OpenAccountDetailDoc setSdAccountId(String sdAccountId) {
        this.sdAccountId = sdAccountId;
        return this;
    }
}
