package com.meltavio.sdk.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.v3.init.HandInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.SdkServerStub;

/** J2: device activation through HandInit.init against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HandInitTest {

    private SdkServerStub server;
    private final List<String> results = new CopyOnWriteArrayList<>();

    private final SdkResultCallBack callBack = new SdkResultCallBack() {
        @Override
        public void onSuccess(Bundle bundle) {
            results.add("success " + bundle.getString("gameInit"));
        }

        @Override
        public void onFailture(int code, String msg) {
            results.add("fail " + code + " " + msg);
        }
    };

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void initActivatesAndReports() {
        server = SdkTestSupport.startServer();
        HandInit.init(callBack);
        SdkTestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("success 初始化完成", results.get(0));
        String active = SdkTestSupport.waitForRequest(server, "api/active");
        assertTrue(active, active.contains("appid=100"));
        String log = SdkTestSupport.waitForRequest(server, "api/gameLogNew");
        assertTrue(log, log.contains("tag=step1"));
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").get(0).msg.contains("sdk_active"));
    }
}
