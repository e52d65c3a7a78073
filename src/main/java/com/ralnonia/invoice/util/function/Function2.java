/*
 * Declares a two-argument functional interface producing a non-null R from T1 and T2.
 */
package com.ralnonia.invoice.util.function;

import io.reactivex.annotations.NonNull;

/**
 * 函数，接收两个值并且产生一个值
 */
public interface Function2<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2);
}
