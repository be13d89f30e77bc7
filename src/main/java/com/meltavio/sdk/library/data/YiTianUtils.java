/*
 * Decides whether YiTian reporting applies and builds its JSON payload: the app key, a device id
 * passed through RequestMapUtils.verdicOAID, and the Android id. ytData does not check isUpload
 * itself, so with no key set it still builds a payload whose appKey is empty.
 */
package com.meltavio.sdk.library.data;

import android.text.TextUtils;

import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.meltavio.sdk.v3.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * YiTian reporting is on when the game sets a YiTian app key.
 */
public class YiTianUtils {

    public static boolean isUpload() {
        return !TextUtils.isEmpty(AppUtil.getYtAppKey());
    }

    public static String ytData() {
        try {
            return new JSONObject()
                    .put("appKey", AppUtil.getYtAppKey())
                    .put("oaid", RequestMapUtils.verdicOAID(DeviceConfig.getUnionDeviceId()))
                    .put("androidId", DeviceConfig.getAndroidId(Utils.getContext()))
                    .toString();
        } catch (JSONException e) {
            // Any JSONException yields "" rather than a partial payload.
            return "";
        }
    }
}
