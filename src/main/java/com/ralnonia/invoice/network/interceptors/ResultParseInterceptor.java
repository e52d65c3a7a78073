/*
 * Unwraps a Result into its data and turns every non-success outcome into a ServerException. The
 * non-success cases are a null Result, any code other than RETCODE_000000, and a success whose
 * data is null.
 */
package com.ralnonia.invoice.network.interceptors;

import android.util.Log;

import com.ralnonia.invoice.network.RetCode;
import com.ralnonia.invoice.network.cons.Result;
import com.ralnonia.invoice.network.exceptions.ServerException;
import com.ralnonia.invoice.util.JsonUtils;

import io.reactivex.functions.Function;

/**
 * <p>
 * 解析Result,非成功状态时抛出ServerException
 * </p>
 */
public class ResultParseInterceptor<T> implements Function<Result<T>, T> {
    public ResultParseInterceptor() {
    }

    @Override
    public T apply(Result<T> httpResult) {
        if (httpResult == null) {
            throw new ServerException(RetCode.RETCODE_ANDROID_00001.getCode(),RetCode.RETCODE_ANDROID_00001.getMsg());
        }
        // Codes 400001 and 400003 get their own checks, but each throws the same exception as the
        // general non-success case below.
        if (httpResult.getCode().equals(RetCode.RETCODE_400001.getCode())) {
            //登录失效
            throw new ServerException(httpResult.getCode(),httpResult.getDesc(), JsonUtils.serialize(httpResult.getData()));
        }

        if (httpResult.getCode().equals(RetCode.RETCODE_400003.getCode())) {
            throw new ServerException(httpResult.getCode(), httpResult.getDesc(), JsonUtils.serialize(httpResult.getData()));
        }


        if (!httpResult.getCode().equals(RetCode.RETCODE_000000.getCode())) {
            Log.e("error1111",JsonUtils.serialize(httpResult.getData()));
            throw new ServerException(httpResult.getCode(), httpResult.getDesc(), JsonUtils.serialize(httpResult.getData()));
        }

        // A success code alone is not enough: null data still fails, with desc as the exception
        // message and excpData set to "null".
        if (httpResult.getData() == null) {
            throw new ServerException(httpResult);
        }
        return httpResult.getData();
    }
}
