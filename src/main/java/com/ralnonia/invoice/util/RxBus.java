/*
 * A lazily created singleton holds one serialized PublishSubject. post pushes any object into it,
 * and doSubscribe filters it by class and delivers to the caller's consumers on the Android main
 * thread. Each subscription is filed under its owner in a CompositeDisposable, so
 * unSubscribe(owner) disposes all of that owner's subscriptions at once.
 */
package com.ralnonia.invoice.util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: posted objects reach the subscribers of their class on the main thread.
 * Subscriptions are kept per owner and dropped by unSubscribe(owner).
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * Serialization lets post be called from several threads. A PublishSubject delivers only
     * events posted after a subscriber joins, so nothing is replayed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * Synchronized with unSubscribe because both touch the plain HashMap of owners.
     */
    public synchronized <T> Disposable doSubscribe(Object owner, Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        Disposable disposable = bus.ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
        CompositeDisposable composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(owner, composite);
        }
        composite.add(disposable);
        return disposable;
    }

    public synchronized void unSubscribe(Object owner) {
        CompositeDisposable composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
