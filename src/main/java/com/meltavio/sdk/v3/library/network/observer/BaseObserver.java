/*
 * Turns the four Observer callbacks into two: onSuccess for usable values and onFailure for
 * errors. A BaseResponse whose code is not 200 counts as a failure. Any other value reaches
 * onSuccess whatever it holds, including a BaseLogResponse, which does not extend BaseResponse.
 * onSubscribe and onComplete do nothing.
 */
package com.meltavio.sdk.v3.library.network.observer;

import com.meltavio.sdk.v3.library.network.beans.BaseResponse;
import com.sx.rxjava.Observer;
import com.sx.rxjava.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // A BaseResponse whose code says failure carries the server's message to onFailure.
        if (t instanceof BaseResponse && ((BaseResponse) t).code != BaseResponse.SUCCESS_CODE) {
            onFailure(new Exception(((BaseResponse) t).msg));
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stream and transport errors take the same path as failures reported by the server, so
        // subclasses handle both in one place.
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
