/*
 * The request chain is built once as call (parse, then error mapping), and that same call is
 * subscribed again after a refresh, so the retry goes through the same parsing. Only an
 * ApiException whose code equals RETCODE_400001 starts a refresh; any other error passes on
 * unchanged. The retry sits outside the outer onErrorResumeNext, so its errors are never routed
 * back into the refresh check.
 */
package com.ralnonia.invoice.network;

import com.ralnonia.invoice.entity.bean.login.RefreshRData;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.network.cons.Result;
import com.ralnonia.invoice.network.interceptors.ErrorInterceptor;
import com.ralnonia.invoice.network.interceptors.ResultParseInterceptor;
import com.ralnonia.invoice.network.provider.TokenProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 把接口返回的Result<T>转为T: 非成功状态转为ApiException, 登录失效(400001)时刷新token后重发一次;
 * 请求在io线程执行, 结果回到主线程
 */
public final class Direct {

    /**
     * Each RefreshRData that tokenProvider.getToken emits saves both tokens and resubscribes call
     * through the flatMap below.
     */
    public static <T> Observable<T> create(Observable<Result<T>> observable, final TokenProvider tokenProvider) {
        // observable是冷的, 重新订阅即重新发送, 发送时RequestConvert读取当前token
        final Observable<T> call = observable
                .map(new ResultParseInterceptor<T>())
                .onErrorResumeNext(new ErrorInterceptor<T>());

        // subscribeOn covers the whole chain, including refresh and retry, so network work and
        // token saving run on io, and only emissions are moved to the main thread.
        return call.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Throwable e) {
                // equals is called on the RetCode side, so an ApiException with a null code is
                // passed on rather than throwing.
                if (!(e instanceof ApiException)
                        || !RetCode.RETCODE_400001.getCode().equals(((ApiException) e).getCode())) {
                    return Observable.error(e);
                }
                return tokenProvider.getToken()
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<RefreshRData>>() {
                            @Override
                            public ObservableSource<RefreshRData> apply(Throwable t) {
                                // 刷新失败按RefreshToken验证失败处理, MyObserver据此重新登录
                                ApiException ex = new ApiException(t, RetCode.RETCODE_400003.getCode());
                                ex.setDisplayMessage(RetCode.RETCODE_400003.getMsg());
                                return Observable.error(ex);
                            }
                        })
                        .flatMap(new Function<RefreshRData, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(RefreshRData data) {
                                // Saving must happen before call is returned, because the
                                // resubscribed request reads the token when it is sent.
                                HttpConfigUtil.saveToken(data.getRyxSessionId());
                                HttpConfigUtil.saveRefreshToken(data.getRefreshToken());
                                // 只重发一次, 再次失效时错误直接交给订阅者
                                return call;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
