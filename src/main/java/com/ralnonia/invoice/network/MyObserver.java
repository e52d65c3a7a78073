/*
 * Base RxJava observer that hands every error to the subclass as an ApiException. Non-API errors
 * are printed and wrapped with the unknown code -1 and its message. API errors with one of three
 * token codes first get a re-login display message and trigger onRefreshTokenTimeOut. That method
 * marks the user logged out and, after 500 ms on the main thread, asks the app to re-login. The
 * subclass still receives the error afterwards, so it should not start its own login flow for
 * these codes.
 */
package com.ralnonia.invoice.network;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.app.MyApp;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.network.cons.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class MyObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        Logger.i("csl", "MyObserver-onError");
        if (e instanceof ApiException) {

            // The codes 400001, 400002 and 400003 stand for an expired token, a failed token check
            // and a failed refresh-token check.
            if (RetCode.RETCODE_400001.getCode().equals(((ApiException) e).getCode())
                    ||
                    RetCode.RETCODE_400002.getCode().equals(((ApiException) e).getCode())
                    ||
                    RetCode.RETCODE_400003.getCode().equals(((ApiException) e).getCode())
            ) {
                // Any exception here is swallowed so the error still reaches the subclass below.
                try {
                    ((ApiException) e).setDisplayMessage("长时间未操作App，请重新登陆");

                    onRefreshTokenTimeOut();
                } catch (Exception ee) {

                }
            }
            // The static type ApiException selects the abstract overload rather than this method,
            // so there is no recursion.
            onError((ApiException) e);
        } else {
            e.printStackTrace();
            ApiException exception = new ApiException(e, RetCode.RETCODE_ANDROID_UNKNOWN.getCode());
            exception.setDisplayMessage(RetCode.RETCODE_ANDROID_UNKNOWN.getMsg());
            onError(exception);
        }
    }

    /**
     * 长时间未操作App，或者TOKEN无法刷新
     */
    protected void onRefreshTokenTimeOut() {
        try {
            ConfigUtil.setIsLogin(false);
            // The single event is delayed 500 ms on an io thread, then observed on the Android
            // main thread, where reLogin runs; errors are ignored.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    emitter.onNext("toLogin");
                }
            }).delay(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            MyApp.getCustomApp().reLogin();
                        }

                        @Override
                        public void onError(Throwable e) {


                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e1) {

        }
    }

    /**
     * Receives every error, already converted or wrapped as an ApiException.
     */
    protected abstract void onError(ApiException e);
}
