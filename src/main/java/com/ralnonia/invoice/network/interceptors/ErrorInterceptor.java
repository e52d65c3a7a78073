/*
 * Maps any Throwable to an Observable that fails with the exception returned by
 * ExceptionProvider.handleException, after printing the stack trace.
 */
package com.ralnonia.invoice.network.interceptors;

import com.ralnonia.invoice.network.provider.ExceptionProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Describe: 错误异常处理器
 * <p/>
 */
public class ErrorInterceptor<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        throwable.printStackTrace();

        /**
         * 交给ExceptionProvider转换异常
         */
        return Observable.error(ExceptionProvider.handleException(throwable));
    }
}
