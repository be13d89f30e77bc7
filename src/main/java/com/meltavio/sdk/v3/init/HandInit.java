/*
 * Sends the SDK's activation and attribution requests through CommonApi, with CommonNetworkApi
 * applying schedulers and a BaseObserver handling each result. init posts the init params and
 * reports success or failure to the caller's callback, plus a game log and an analytics event.
 * asyncInit posts an async activation keyed by an oaid and only logs the outcome. solarEnginer
 * reports attribution events; the install event is gated by a value in shared preferences, which
 * is set only once the server accepts that event.
 */
package com.meltavio.sdk.v3.init;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.v3.api.CommonApi;
import com.meltavio.sdk.v3.base.BaseLogApiResponse;
import com.meltavio.sdk.v3.bean.request.RequestAsyncActiveBody;
import com.meltavio.sdk.v3.bean.result.ResultActiveBody;
import com.meltavio.sdk.v3.library.network.CommonNetworkApi;
import com.meltavio.sdk.v3.library.network.beans.BaseResponse;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.upvsersion.UserApkVersion;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.meltavio.sdk.v3.utils.SharedPrefUtils;
import com.meltavio.sdk.v3.utils.ThinkingAnalyticsUtils;
import com.meltavio.sdk.v3.utils.Utils;

import java.util.HashMap;

public class HandInit {
    private static final String TAG = "======";


    /**
     * sdkResultCallBack must be non-null, because both branches call it. The response body is
     * never read; only success or failure matters.
     */
    public static void init(final SdkResultCallBack sdkResultCallBack) {
        HashMap<String, String> map = RequestMapUtils.getInstance().getInitParams();
        MultiLogUtil.e(TAG, "init: " + map.toString());
        CommonNetworkApi.getService(CommonApi.class)
                .active(map)
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseResponse<ResultActiveBody>>() {
                    @Override
                    public void onSuccess(BaseResponse<ResultActiveBody> resultActiveBodyBaseResponse) {
                        // The caller receives a Bundle with the single key "gameInit"; no
                        // activation data is passed on.
                        Bundle bundle = new Bundle();
                        bundle.putString("gameInit", "初始化完成");
                        sdkResultCallBack.onSuccess(bundle);
                        Log.e(TAG, "init onSuccess ");
                        UserApkVersion.gameLogNew("step1", "激活成功");
                        ThinkingAnalyticsUtils.getInstance().sdk_active("success");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The failure code is always 1, and the message is e.getMessage(), which
                        // may be null.
                        sdkResultCallBack.onFailture(1, e.getMessage());
                        Log.e(TAG, "init onFailure " + e.getMessage());
                        UserApkVersion.gameLogNew("step1", "激活失败:" + e.getMessage());
                        ThinkingAnalyticsUtils.getInstance().sdk_active("fail");
                    }
                }));
    }

    /**
     * sOaid must be non-null, since equals is called on it.
     */
    public static void asyncInit(String sOaid) {//异步激活
        String oaid;
        // When sOaid equals this exact string, the Android id is sent in its place. Any other
        // value, empty included, is sent unchanged.
        if (sOaid.equals("00000000-0000-0000-0000-000000000000")) {
            oaid = DeviceConfig.getAndroidId(Utils.getContext());
        } else {
            oaid = sOaid;
        }

        HashMap<String, String> map = RequestMapUtils.getInstance().getAsyncInitParams(oaid);
        MultiLogUtil.e(TAG, "asyncInit: " + map.toString());
        CommonNetworkApi.getService(CommonApi.class)
                .asyncActive(map)
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseResponse<RequestAsyncActiveBody>>() {
                    // The response is ignored and only logged, so callers get no result from
                    // asyncInit.
                    @Override
                    public void onSuccess(BaseResponse<RequestAsyncActiveBody> resultActiveBodyBaseResponse) {
                        Log.e(TAG, "asyncInit onSuccess ");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "asyncInit onFailure " + e.getMessage());
                    }
                }));
    }


    /**
     * 上报归因事件，安装事件只上报一次
     */
    public static void solarEnginer(String eventName) {
        MultiLogUtil.e(TAG, "eventName: " + eventName);
        // eventName must be non-null. Every event other than _appInstall is reported on each call,
        // with no dedup.
        if (eventName.equals("_appInstall")) {
            String solarEnginerId = SharedPrefUtils.getsolarEnginerId(Utils.getContext());
            // A stored value blocks the install event. It is written only after the install is
            // reported with errCode 0, so a failed install report is retried on the next call.
            if (TextUtils.isEmpty(solarEnginerId)) {
                reportEvent(eventName);
            }
        } else {
            reportEvent(eventName);
        }

    }

    /**
     * Shared by all events; the request params come from preSetEvents with the event name.
     */
    private static void reportEvent(final String eventName) {
        CommonNetworkApi.getService(CommonApi.class)
                .solarEngine(RequestMapUtils.getInstance().preSetEvents(eventName))
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseLogApiResponse<String>>() {
                    @Override
                    public void onSuccess(final BaseLogApiResponse<String> result) {
                        MultiLogUtil.e(TAG, "solarEnginer onSuccess: " + result.errCode);
                        // Only an accepted install report marks the install as reported.
                        if (result.errCode == 0 && eventName.equals("_appInstall")) {
                            // The event name itself is stored, so any non-empty stored value means
                            // the install has been reported.
                            SharedPrefUtils.setsolarEnginerId(Utils.getContext(), eventName);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        MultiLogUtil.e(TAG, "solarEnginer: " + e.getMessage());
                    }
                }));
    }
}
