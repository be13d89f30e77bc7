/*
 * Builds JSON strings of attribution identifiers for a pay request, each behind its own manifest
 * setting. The tracking payload needs HAND_DATA_RECORD to equal 1 and is assembled key by key into
 * a JSONObject. The second payload needs a non-empty HAND_SE_APPKEY and serializes
 * RequestMapUtils' data with Gson.
 */
package com.meltavio.sdk.library.data;

import android.content.Context;
import android.text.TextUtils;

import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.sx.http.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attribution payloads of the cashier page: empty when the game turned the recording off.
 */
public class DataRecordWorker {
    /**
     * Created eagerly; the class has no fields, so every caller shares one stateless instance.
     */
    private static final DataRecordWorker sInstance = new DataRecordWorker();

    public static DataRecordWorker getInstance() {
        return sInstance;
    }

    public String getTrackingioJSONObject_pay(Context context) {
        if (AppUtil.getIsDoOpenDataRecord(context) != 1) {
            return "";
        }
        try {
            return new JSONObject()
                    .put("track_appid", AppUtil.getDataRecordTrackingAppid(context))
                    .put("track_imei", RequestMapUtils.verdictDevice())
                    .put("track_androidid", DeviceConfig.getAndroidId(context))
                    .toString();
        } catch (JSONException e) {
            // A JSONException gives "", the same result as a closed gate, so callers cannot tell
            // the two apart.
            return "";
        }
    }

    public String getSolarEnginerData_pay() {
        // Reads the key through the static application context, unlike the first method, which
        // uses the context passed in.
        if (TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            return "";
        }
        return new Gson().toJson(RequestMapUtils.getInstance().getSolarEnginerData());
    }
}
