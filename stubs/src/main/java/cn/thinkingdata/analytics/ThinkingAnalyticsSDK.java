/** Stand-in for the ThinkingData analytics SDK's ThinkingAnalyticsSDK: track() only logs; nothing is sent. Not the real library. */
package cn.thinkingdata.analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    private final String appId;
    private final String distinctId;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
        this.distinctId = UUID.randomUUID().toString();
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.getAppId());
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config.getAppId());
            INSTANCES.put(config.getAppId(), sdk);
        }
        return sdk;
    }

    public String getDistinctId() {
        return distinctId;
    }

    /**
     * The ThinkingData SDK queues each event and uploads it to the configured server; this stub
     * only writes one log line.
     */
    public void track(String eventName, JSONObject properties) {
        Log.i("ThinkingAnalytics", "track " + appId + " " + eventName + " " + (properties == null ? "{}" : properties));
    }
}
