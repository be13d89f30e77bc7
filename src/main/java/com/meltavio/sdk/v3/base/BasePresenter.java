/*
 * A presenter's single entry point, start, which begins its work.
 */
package com.meltavio.sdk.v3.base;

public interface BasePresenter {
    void start();
}
