/*
 * An eagerly created singleton that sends the sdk_active event with a single status property. Each
 * call reads the app id and the upload setting from CacheHandler again, so a later change to the
 * cache affects the next event.
 */
package com.meltavio.sdk.v3.utils;

import android.text.TextUtils;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.meltavio.sdk.library.storage.CacheHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK events for ThinkingAnalytics; nothing is sent when the game set no ThinkingAnalytics app id.
 */
public class ThinkingAnalyticsUtils {
    private static final ThinkingAnalyticsUtils sInstance = new ThinkingAnalyticsUtils();

    public static ThinkingAnalyticsUtils getInstance() {
        return sInstance;
    }

    public void sdk_active(String status) {
        String appId = CacheHandler.getInstance().getTAAppid();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // The config is fetched anew from the current cache values on every call. Its third
        // argument is the cache's getThinkingAnalytiupload value.
        TDConfig config = TDConfig.getInstance(Utils.getContext(), appId, CacheHandler.getInstance().getThinkingAnalytiupload());
        try {
            ThinkingAnalyticsSDK.sharedInstance(config).track("sdk_active", new JSONObject().put("status", status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
