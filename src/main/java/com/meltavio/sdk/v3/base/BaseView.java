/*
 * A view typed by its presenter T, handed over through setPresenter.
 */
package com.meltavio.sdk.v3.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
