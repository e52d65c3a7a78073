/*
 * Holds one shared Retrofit. init must build it before createService is used, since retrofit is
 * null until then. Calling init again replaces it, while services already created stay bound to
 * the previous instance.
 */
package com.ralnonia.invoice.network.net;

import com.ralnonia.invoice.network.converts.RequestConvert;
import com.ralnonia.invoice.network.converts.Response2Convert;
import com.ralnonia.invoice.network.interceptors.MyInterceptor;

import io.reactivex.functions.Predicate;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 创建Retrofit: 请求经MyInterceptor加头, 请求体由RequestConvert封装签名, 返回由Response2Convert解密解析
 */
public class RetrofitHelper {

    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private Retrofit retrofit;

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public void init(String baseUrl, List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Added after the caller's interceptors, so MyInterceptor sees each request after they
        // have changed it.
        builder.addInterceptor(new MyInterceptor());

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                // 请求转换放在最前, 所有@Body都由它处理
                .addConverterFactory(RequestConvert.RequestConvertFactory.create(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) {
                        return false;
                    }
                }))
                .addConverterFactory(Response2Convert.Response2ConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new service proxy from the current retrofit.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
