/*
 * Carries an enterprise name and a user token; its two int fields start preset, 1 for the App flag
 * and 2 for client.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class BilltieDoc implements Serializable {

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 用户Token
     */
    private String token;

    /**
     * 是否显示到App端
     */
    private int showAppFlag = 1;

    /**
     * Because it is a primitive, unlike the strings it can never be null.
     */
    private int client = 2;

}
