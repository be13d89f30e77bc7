/*
 * Declares the view, presenter and model contracts for wxLogin. The presenter runs the login, and
 * the view then either shows a dialog with the user name or finishes.
 */
package com.meltavio.sdk.v3.login.wxapi;

import com.meltavio.sdk.v3.base.BasePresenter;
import com.meltavio.sdk.v3.base.BaseView;

public interface WxLogin {

    interface View extends BaseView<Presenter> {
        void showDialog(String username);

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void wxLogin(String appid, String secret, String code, String refreshToken);
    }

    interface Model {

    }
}
