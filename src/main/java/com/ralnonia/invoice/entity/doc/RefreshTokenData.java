/*
 * Request payload carrying a refresh token; equality and hashing include inherited base fields.
 */
package com.ralnonia.invoice.entity.doc;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class RefreshTokenData extends RequestBaseModel {
    private String refreshToken;
    /**
     * Platform defaults to the number 2, and client to the text "2".
     */
    private int platform = 2;
    private String client = "2";
}
