/*
 * Sends a tag and content pair to the gameLogNew endpoint and only logs the result under the tag
 * "======". The response type is BaseLogResponse, which BaseObserver never checks, so any server
 * code reaches onSuccess. Only stream or transport errors reach onFailure.
 */
package com.meltavio.sdk.v3.upvsersion;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.v3.api.CommonApi;
import com.meltavio.sdk.v3.library.network.CommonNetworkApi;
import com.meltavio.sdk.v3.library.network.beans.BaseLogResponse;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.utils.RequestMapUtils;

public class UserApkVersion {
    private static final String TAG = "======";

    /**
     * Returns as soon as the request is subscribed. The caller gets no result, and the outcome
     * shows up only in the log.
     */
    public static void gameLogNew(String tag, String content) {
        CommonNetworkApi.getService(CommonApi.class)
                .gameLogNew(RequestMapUtils.getInstance().gameLogNew(tag, content))
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseLogResponse<String>>() {
                    @Override
                    public void onSuccess(BaseLogResponse<String> result) {
                        MultiLogUtil.e(TAG, "gameLogNew onSuccess: " + result.code);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // When the server is unreachable, this line is what HandInitTest waits
                        // for.
                        MultiLogUtil.e(TAG, "gameLogNew onFailure: " + e.getMessage());
                    }
                }));
    }
}
