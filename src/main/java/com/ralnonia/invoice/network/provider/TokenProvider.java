/*
 * Supplies an Observable that emits a RefreshRData token result.
 */
package com.ralnonia.invoice.network.provider;

import com.ralnonia.invoice.entity.bean.login.RefreshRData;

import io.reactivex.Observable;

public interface TokenProvider {
    Observable<RefreshRData> getToken();
}
