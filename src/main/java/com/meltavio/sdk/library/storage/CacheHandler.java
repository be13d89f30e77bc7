/*
 * Eager singleton whose two getters read manifest meta-data through Utils' context, returning ""
 * when a key is unset.
 */
package com.meltavio.sdk.library.storage;

import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.utils.Utils;

/**
 * The ThinkingAnalytics app id and upload URL from the game's settings.
 */
public class CacheHandler {
    private static final CacheHandler sInstance = new CacheHandler();

    public static CacheHandler getInstance() {
        return sInstance;
    }

    public String getTAAppid() {
        // Each call reads the manifest again; no value is kept in this class.
        return AppUtil.getMetaString(Utils.getContext(), "HAND_TA_APPID");
    }

    public String getThinkingAnalytiupload() {
        return AppUtil.getMetaString(Utils.getContext(), "HAND_TA_SERVER_URL");
    }
}
