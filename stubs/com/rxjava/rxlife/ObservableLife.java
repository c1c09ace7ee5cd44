/*
 * Stand-in for RxHttp's and RxLife's observable, which no registry here serves: runs the request off
 * the main thread and delivers the result (then completion) or the error on the main thread,
 * nothing once the bound owner is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import g.a.a.g.ResultCallback;
import k.f.i.RequestBuilder;

public class ObservableLife<T> {
    private final RequestBuilder request;
    private final Class<T> type;
    private RxLife life;

    public ObservableLife(RequestBuilder request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public ObservableLife<T> bind(RxLife life) {
        this.life = life;
        return this;
    }

    public void subscribe(ResultCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = request.execute(type);
                main.post(() -> {
                    if (alive()) {
                        callback.onSuccess(result);
                        callback.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) {
                        callback.onError(e);
                    }
                });
            }
        }).start();
    }

    private boolean alive() {
        return life == null || life.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
