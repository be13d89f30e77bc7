/** Stand-in for the ThinkingData analytics SDK's TDConfig: holds the app id, one per app id. Not the real library. */
package cn.thinkingdata.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class TDConfig {
    private static final Map<String, TDConfig> INSTANCES = new HashMap<>();

    private final String appId;

    private TDConfig(String appId) {
        this.appId = appId;
    }

    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = INSTANCES.get(appId);
        if (config == null) {
            config = new TDConfig(appId);
            INSTANCES.put(appId, config);
        }
        return config;
    }

    public String getAppId() { return appId; }
}
