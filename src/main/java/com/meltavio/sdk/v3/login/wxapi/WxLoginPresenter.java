/*
 * Runs the wxLogin request and turns its answer into shared login state and callbacks.
 * RequestMapUtils builds the request, applySchedulers sets its threads, and a BaseObserver answers
 * it, so a code other than 200 goes to onFailure. On success the token, user id and user name are
 * stored in HandV3AppConfig statics and reported to HandV3Sdk.sCallback with type 1, and then the
 * name is shown. On failure type 1 is reported with the message and the view finishes.
 */
package com.meltavio.sdk.v3.login.wxapi;

import android.os.Bundle;

import com.meltavio.sdk.v3.api.CommonApi;
import com.meltavio.sdk.v3.bean.result.ResultWxLoginBody;
import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.library.network.CommonNetworkApi;
import com.meltavio.sdk.v3.library.network.beans.BaseResponse;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.utils.RequestMapUtils;

public class WxLoginPresenter implements WxLogin.Presenter {

    private final WxLogin.View mView;
    private final WxLogin.Model mModel;

    public WxLoginPresenter(WxLogin.View view, WxLogin.Model model) {
        this.mView = view;
        this.mModel = model;
        // Gives the view this presenter through setPresenter before the constructor returns, so
        // the view already holds a presenter when construction ends.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void wxLogin(String appid, String secret, String code, String refreshToken) {
        CommonNetworkApi.getService(CommonApi.class)
                .wxLogin(RequestMapUtils.getInstance().wxLoginParams(appid, secret, code, refreshToken))
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseResponse<ResultWxLoginBody>>() {
                    @Override
                    public void onSuccess(BaseResponse<ResultWxLoginBody> result) {
                        // The statics are set before the Bundle is filled, so the Bundle and any
                        // later reader of HandV3AppConfig see the same three values.
                        HandV3AppConfig.sToken = result.data.getToken();
                        HandV3AppConfig.sUserId = result.data.getUserId();
                        HandV3AppConfig.sUserName = result.data.getUserName();
                        Bundle bundle = new Bundle();
                        bundle.putString("token", HandV3AppConfig.sToken);
                        bundle.putString("userId", HandV3AppConfig.sUserId);
                        bundle.putString("userName", HandV3AppConfig.sUserName);
                        HandV3Sdk.sCallback.onSuccess(1, bundle);
                        mView.showDialog(HandV3AppConfig.sUserName);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // getMessage() can be null here, for example when a failed BaseResponse
                        // came with no msg.
                        HandV3Sdk.sCallback.onFail(1, e.getMessage());
                        mView.finishActivity();
                    }
                }));
    }
}
