/*
 * Declares a one-argument functional interface mapping a non-null T to R.
 */
package com.ralnonia.invoice.util.function;

import io.reactivex.annotations.NonNull;

/**
 * 函数，接收一个值并产生一个值
 */
public interface Function<T, R> {
    R apply(@NonNull T t);
}
