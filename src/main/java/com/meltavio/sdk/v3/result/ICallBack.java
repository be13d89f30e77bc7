package com.meltavio.sdk.v3.result;

/**
 * A result callback with two outcomes. Each outcome carries an int type along with its value or
 * its failure message.
 */
public interface ICallBack<T> {
    void onSuccess(int type, T t);

    void onFail(int type, String failMsg);
}
