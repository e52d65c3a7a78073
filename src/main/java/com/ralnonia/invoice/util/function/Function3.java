/*
 * Declares a three-argument functional interface producing a non-null R from T1, T2 and T3.
 */
package com.ralnonia.invoice.util.function;

import io.reactivex.annotations.NonNull;

/**
 * 函数，接收三个值并且产生一个值
 */
public interface Function3<T1, T2, T3, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2,
            @NonNull T3 t3);
}
