/*
 * Contract grouping the pay screen's view, presenter and model; the presenter starts Alipay and
 * the view receives its result string.
 */
package com.meltavio.sdk.v3.pay;

import android.app.Activity;

import com.meltavio.sdk.v3.base.BasePresenter;
import com.meltavio.sdk.v3.base.BaseView;

public interface HandV3Pay {

    interface View extends BaseView<Presenter> {
        void aliPayCallback(String callback);
    }

    interface Presenter extends BasePresenter {
        void alipay(String info, Activity activity);
    }

    interface Model {

    }
}
