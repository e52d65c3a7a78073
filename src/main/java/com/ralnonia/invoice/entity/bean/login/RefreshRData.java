/*
 * Carries a session id and refresh token, with setters that return the instance for chaining;
 * Lombok's equals and hashCode also include the fields from RequestBaseModel.
 */
package com.ralnonia.invoice.entity.bean.login;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class RefreshRData extends RequestBaseModel implements Serializable {

    private String ryxSessionId;

    private String refreshToken;

    public RefreshRData setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public RefreshRData setRyxSessionId(String ryxSessionId) {
        this.ryxSessionId = ryxSessionId;
        return this;
    }
}
