/** Stand-in for the Alipay SDK's PayTask (billing): answers "unpaid" unless a test sets the next result. Not the real library. */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next payV2 call returns a copy of this map, then the default applies again. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer;
        synchronized (PayTask.class) {
            answer = nextResult;
            nextResult = null;
        }
        Map<String, String> out = new HashMap<>();
        if (answer != null) {
            out.putAll(answer);
            return out;
        }
        out.put("resultStatus", "6001");
        out.put("result", "");
        out.put("memo", "stand-in: not paid");
        return out;
    }
}
