/*
 * Checks the request maps and JSON bodies built by RequestMapUtils under Robolectric, with a fixed
 * Android ID written before every test. json() parses RequestBody results back into maps, so has()
 * can check maps and bodies alike against values it derives from each key's name. Other tests
 * check which *_data payloads appear as meta-data settings change, and that all-zero ids fall back
 * to the Android ID.
 */
package com.meltavio.sdk.v3;

import static com.meltavio.sdk.v3.SdkTestSupport.*;
import static org.junit.Assert.*;

import android.provider.Settings;

import com.meltavio.sdk.v3.bean.pay.HandPayInfo;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.sx.http.gson.Gson;
import com.sx.http.okhttp3.RequestBody;
import com.sx.http.okio.Buffer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** RequestMapUtils request bodies. */
@RunWith(RobolectricTestRunner.class)
public class RequestMapUtilsTest {

    private final RequestMapUtils u = RequestMapUtils.getInstance();

    @Before
    public void giveAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * Gson parses JSON numbers in a raw Map as Double, so only string values can match the strings
     * has() expects.
     */
    private static Map<?, ?> json(RequestBody body) throws Exception {
        var buffer = new Buffer();
        body.writeTo(buffer);
        return new Gson().fromJson(buffer.readUtf8(), Map.class);
    }

    /** Each key holds its common value; device ids hold the Android ID. */
    private static void has(String keys, Map<?, ?>... maps) {
        for (Map<?, ?> map : maps) {
            for (String key : keys.split(" ")) {
                // appid and appId give 100, channelId gives 1 and token gives tk; any key ending
                // in version or Version (sversion, sdkVersion, sysVersion) gives 3.0.0; every
                // other key, such as imei or new_deviceId, gives the Android ID.
                String expected = key.equalsIgnoreCase("appId") ? "100" : key.equals("channelId") ? "1" : key.equals("token") ? "tk"
                        : key.matches(".*[vV]ersion") ? "3.0.0" : ANDROID_ID;
                assertEquals(key + " in " + map, expected, map.get(key));
            }
        }
    }

    @Test
    public void everyBuilderSetsItsCommonFields() throws Exception {
        // Most builders below take no token argument, yet has() expects tk for every token key, so
        // the static config value is set first.
        HandV3AppConfig.sToken = "tk";
        has("appid channelId version deviceId imei imsi androidId", u.getInitParams(), u.getAsyncInitParams("x"));
        has("appId token", u.submitRoleInfo(new HashMap<>()), u.tokenLoginParams("100", "tk"));
        has("appid channelId sversion deviceId", u.wxLoginParams("w", "s", "c", ""), u.inGame());
        has("appId channelId sversion deviceId", u.phoneLoginParams("138", "c", 1), u.userIdLogin(1, 1, "p"),
                u.LoginFailBody("m"), json(u.launchLoginBody()));
        has("appId channelId sversion deviceId new_deviceId", u.phoneAuthLoginParams("vf"));
        has("appId channelId sversion deviceId token", u.getPayParams(new HandPayInfo()), u.setLoginPasswrod("p"));
        has("appId channelId sversion token", u.getVificationParams("138", "1"), u.queryBindStatus());
        has("appId channelId sversion", u.setPasswrod("138", "p", "c"));
        has("appId channelId deviceId sdkVersion token", u.remainPlayTime(5, 1));
        has("appId channelId deviceId sdkVersion", u.userapkversionMap());
        has("appId channelId sysVersion deviceId token", u.realName("id", "n"));
        has("appId channelId sysVersion", u.isRealName("u"));
        has("appId sversion token", u.getBindPhone("138", "c"));
        has("appId sversion", u.queryNotice(), json(u.newQueryNotice()));
        has("appId channelId deviceId", u.gameLogNew("t", "c"));
        var events = json(u.preSetEvents("e"));
        has("appId channelId", u.payLogMap(), events);
        // The quotes in the match show that solarEngineData arrives as a string of JSON text, not
        // as a nested object, whose toString would print _appkey=se_demo_key.
        assertTrue(events.get("solarEngineData").toString().contains("\"_appkey\":\"se_demo_key\""));
        assertEquals(Map.of("changeOrderId", "o1", "source", "app"), json(u.checkOrderForm("o1")));
        byte[] md5 = MessageDigest.getInstance("MD5").digest("hand_demo_key_100".getBytes(StandardCharsets.UTF_8));
        // %032x restores the leading zeros that BigInteger drops, giving the 32-character
        // lowercase MD5 that the sign must equal.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), u.getPayParams(new HandPayInfo()).get("sign"));
    }

    /**
     * Sorted, space-joined names of the keys ending in _data, so one assertEquals checks the whole
     * set; solarEngine_data sorts before track_data, which sorts before yitian_data.
     */
    private static String payloads(Map<String, String> map) {
        return new TreeSet<>(map.keySet()).stream().filter(k -> k.endsWith("_data")).collect(Collectors.joining(" "));
    }

    @Test
    public void optionalPayloadsFollowTheSettings() throws Exception {
        var map = u.wxLoginParams("w", "s", "c", "");
        assertEquals("solarEngine_data track_data", payloads(map));
        assertTrue(map.get("solarEngine_data").contains("\"_appkey\":\"se_demo_key\""));
        assertEquals("track_data", payloads(u.getPayParams(new HandPayInfo())));
        // With HAND_SE_APPKEY removed from meta-data, the next inGame() map carries no
        // solarEngine_data.
        setSetting("HAND_SE_APPKEY", null);
        map = u.inGame();
        assertEquals("track_data", payloads(map));
        assertTrue(map.get("track_data").contains("\"track_appid\":\"track_demo\""));
        // The payload is compared as an exact string, so key order matters, and so does the oaid
        // value, which is expected to equal the Android ID.
        setSetting("HAND_YT_APPKEY", "yt_key");
        map = u.inGame();
        assertEquals("track_data yitian_data", payloads(map));
        var yt = new JSONObject().put("appKey", "yt_key").put("oaid", ANDROID_ID).put("androidId", ANDROID_ID);
        assertEquals(yt.toString(), map.get("yitian_data"));
    }

    @Test
    public void allZeroIdsFallBackToTheAndroidId() {
        // n of 0 selects the dashed all-zero UUID; every listed length comes back as the Android
        // ID, while seven zeros below are returned unchanged.
        for (int n : new int[] {8, 12, 14, 15, 16, 32, 0}) {
            String zeros = n == 0 ? "00000000-0000-0000-0000-000000000000" : "0".repeat(n);
            assertEquals(zeros, ANDROID_ID, RequestMapUtils.verdicOAID(zeros));
        }
        assertEquals("0000000", RequestMapUtils.verdicOAID("0000000"));
        assertEquals(ANDROID_ID, RequestMapUtils.verdictDevice());
    }
}
