/*
 * Builds the parameter maps and JSON request bodies for the SDK's HTTP calls: device activation,
 * the login variants, role submission, payment, real-name checks, notices and logs. Each builder
 * fills a request bean from app config, session values cached in HandV3AppConfig and device data.
 * It then turns the bean into a flat HashMap<String, String> through a Gson round trip, or into a
 * JSON RequestBody. Many builders also attach optional track, SolarEngine and YiTian payloads,
 * each as a JSON string under its own key, depending on config checks made at call time. A static
 * device id, refreshed through verdictDevice(), is shared by the body and these payloads.
 */
package com.meltavio.sdk.v3.utils;

import android.text.TextUtils;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.meltavio.sdk.library.app.GameApplication;
import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.library.data.YiTianUtils;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.MD5;
import com.meltavio.sdk.v3.bean.pay.HandPayInfo;
import com.meltavio.sdk.v3.bean.request.BaseRequest;
import com.meltavio.sdk.v3.bean.request.RequestActiveBody;
import com.meltavio.sdk.v3.bean.request.RequestBindPhoneBody;
import com.meltavio.sdk.v3.bean.request.RequestBindStatusBody;
import com.meltavio.sdk.v3.bean.request.RequestCheckOrderBody;
import com.meltavio.sdk.v3.bean.request.RequestForgetPasswrodBody;
import com.meltavio.sdk.v3.bean.request.RequestGameLognewBody;
import com.meltavio.sdk.v3.bean.request.RequestGetPayParamsBody;
import com.meltavio.sdk.v3.bean.request.RequestInGameBody;
import com.meltavio.sdk.v3.bean.request.RequestIsJustRealNameBody;
import com.meltavio.sdk.v3.bean.request.RequestLaunchloginBody;
import com.meltavio.sdk.v3.bean.request.RequestLogPayBody;
import com.meltavio.sdk.v3.bean.request.RequestLoginPasswordBody;
import com.meltavio.sdk.v3.bean.request.RequestLoginfailBody;
import com.meltavio.sdk.v3.bean.request.RequestNoticeStatusBody;
import com.meltavio.sdk.v3.bean.request.RequestPhoneAuthBody;
import com.meltavio.sdk.v3.bean.request.RequestPhoneLoginBody;
import com.meltavio.sdk.v3.bean.request.RequestRealNameBody;
import com.meltavio.sdk.v3.bean.request.RequestRemainPlayTimeBody;
import com.meltavio.sdk.v3.bean.request.RequestRoleInfoBody;
import com.meltavio.sdk.v3.bean.request.RequestSolarEnginerBody;
import com.meltavio.sdk.v3.bean.request.RequestTokenLoginBody;
import com.meltavio.sdk.v3.bean.request.RequestUpApkVsersionBody;
import com.meltavio.sdk.v3.bean.request.RequestUserIdLoginBody;
import com.meltavio.sdk.v3.bean.request.RequestVificationCodeBody;
import com.meltavio.sdk.v3.bean.request.RequestWxLoginBody;
import com.meltavio.sdk.v3.bean.request.SolarEnginerData;
import com.meltavio.sdk.v3.bean.request.TrackData;
import com.meltavio.sdk.v3.bean.request.YiTianData;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.sx.http.gson.Gson;
import com.sx.http.gson.GsonBuilder;
import com.sx.http.gson.reflect.TypeToken;
import com.sx.http.okhttp3.MediaType;
import com.sx.http.okhttp3.RequestBody;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.UUID;

/**
 * Eager singleton: the instance is created when the class loads and handed out by getInstance(),
 * and the constructor is private. The only state is the static fields below.
 */
public class RequestMapUtils {
    /**
     * Captured once when the class loads, so every activation body built in the same process
     * carries the same time value, not the time of the request.
     */
    private static final String SYSTEM_TIME = System.currentTimeMillis() + "";
    private static final String YITIAN_DATA = "yitian_data";
    private static final String TRACK_DATA = "track_data";
    private static final String SOLARENGINE_DATA = "solarEngine_data";
    private static RequestMapUtils mInstance = new RequestMapUtils();
    /**
     * Overwritten by most builders at their start through verdictDevice() and then read into the
     * body they build. It is static, so the latest value is shared across all calls.
     */
    private static String sNewDeviceId;


    private RequestMapUtils() {
    }

    public static RequestMapUtils getInstance() {
        return mInstance;
    }

    /**
     * Builds the activation parameters. The YiTian step runs last and checks whether an earlier
     * payload already created the map. Example: record flag 1, empty SolarEngine key and YiTian
     * upload on gives the body fields, then track_data, then yitian_data. With all three off, the
     * plain body map is returned.
     */
    public HashMap<String, String> getInitParams() {
        sNewDeviceId = verdictDevice();
        RequestActiveBody activeBody = new RequestActiveBody();
        HashMap<String, String> sendMap = null;
        activeBody.setDeviceId(sNewDeviceId);
        activeBody.setVersion(DeviceConfig.getSdkVersion());
        activeBody.setAppid(AppUtil.getAppid(Utils.getContext()));
        activeBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        activeBody.setBrand(DeviceUtils.getBrand());
        activeBody.setModel(DeviceUtils.getModel());
        // The OS value is the text of a string resource looked up by name at runtime, so it
        // changes with the app's resources, not with the device.
        activeBody.setOs(Utils.getString(Utils.getIdentifier("hand_v3_key_request_params_key_android", "string")));
        activeBody.setWpi(String.valueOf(DeviceUtils.getScreenWidth()));
        activeBody.setHpi(String.valueOf(DeviceUtils.getScreenHeight()));
        // IMEI and IMSI both receive the same resolved device id; no separate subscriber id is
        // read here.
        activeBody.setImei(sNewDeviceId);
        activeBody.setImsi(sNewDeviceId);
        activeBody.setSysversion(String.valueOf(DeviceConfig.getSysversion()));
        activeBody.setTime(SYSTEM_TIME);
        activeBody.setAndroidId(DeviceConfig.getAndroidId(Utils.getContext()));
        activeBody.setOaid(DeviceConfig.getUnionDeviceId());
        // Each enabled optional payload is sent: track_data, then solarEngine_data added to the same
        // map. The other builders below follow the same rule.
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(activeBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, activeBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        // When a map already exists, the YiTian value is YiTianUtils.ytData() stored as is.
        // Otherwise a YiTianData from getYiTianData() is serialized to JSON under the same key, so
        // the two paths can send differently built values.
        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(activeBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            // Guarantees a non-null map even when no optional payload was enabled.
            if (sendMap == null) {
                sendMap = jsonToMap(activeBody);
            }
        }
        return sendMap;

    }

    /**
     * Same steps and payload rules as getInitParams(). The only difference is that the OAID is the
     * caller's argument instead of DeviceConfig.getUnionDeviceId().
     */
    public HashMap<String, String> getAsyncInitParams(String sOaid) {
        sNewDeviceId = verdictDevice();
        RequestActiveBody activeBody = new RequestActiveBody();
        HashMap<String, String> sendMap = null;
        activeBody.setDeviceId(sNewDeviceId);
        activeBody.setVersion(DeviceConfig.getSdkVersion());
        activeBody.setAppid(AppUtil.getAppid(Utils.getContext()));
        activeBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        activeBody.setBrand(DeviceUtils.getBrand());
        activeBody.setModel(DeviceUtils.getModel());
        activeBody.setOs(Utils.getString(Utils.getIdentifier("hand_v3_key_request_params_key_android", "string")));
        activeBody.setWpi(String.valueOf(DeviceUtils.getScreenWidth()));
        activeBody.setHpi(String.valueOf(DeviceUtils.getScreenHeight()));
        activeBody.setImei(sNewDeviceId);
        activeBody.setImsi(sNewDeviceId);
        activeBody.setSysversion(String.valueOf(DeviceConfig.getSysversion()));
        activeBody.setTime(SYSTEM_TIME);
        activeBody.setAndroidId(DeviceConfig.getAndroidId(Utils.getContext()));
        activeBody.setOaid(sOaid);
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(activeBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, activeBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(activeBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(activeBody);
            }
        }
        return sendMap;

    }


    /**
     * Reads the role fields from the caller's map by fixed keys: roleid, rolelevel, rolename,
     * zoneid and zonename. A missing key becomes the text "null", because String.valueOf(Object)
     * maps null that way. The login flag is fixed to "0" and the token comes from the cached
     * session.
     */
    public HashMap<String, String> submitRoleInfo(HashMap<String, Object> roleInfo) {
        RequestRoleInfoBody roleInfoBody = new RequestRoleInfoBody();
        roleInfoBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        roleInfoBody.setNoLogin("0");
        roleInfoBody.setToken(HandV3AppConfig.sToken);
        roleInfoBody.setRoleId(String.valueOf(roleInfo.get("roleid")));
        roleInfoBody.setRoleLevel(String.valueOf(roleInfo.get("rolelevel")));
        roleInfoBody.setRoleName(String.valueOf(roleInfo.get("rolename")));
        roleInfoBody.setRealmId(String.valueOf(roleInfo.get("zoneid")));
        roleInfoBody.setRealmName(String.valueOf(roleInfo.get("zonename")));
        // The caller's map is emptied after its values are copied, so the caller cannot reuse it
        // after this call.
        roleInfo.clear();
        return jsonToMap(roleInfoBody);
    }

    /**
     * The WeChat app id, app secret, authorization code and refresh token go into the body
     * unchanged, next to the SDK app and channel ids. The payloads are then appended by the same
     * rules as activation.
     */
    public HashMap<String, String> wxLoginParams(String appid, String appsecret, String code, String refresh_token) {
        sNewDeviceId = verdictDevice();
        RequestWxLoginBody weChatBody = new RequestWxLoginBody();
        HashMap<String, String> sendMap = null;
        weChatBody.setAppid(AppUtil.getAppid(Utils.getContext()));
        weChatBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        weChatBody.setDeviceId(sNewDeviceId);
        weChatBody.setSversion(DeviceConfig.getSdkVersion());
        weChatBody.setWxAppId(appid);
        weChatBody.setWxAppSecret(appsecret);
        weChatBody.setCode(code);
        weChatBody.setRefToken(refresh_token);

        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(weChatBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, weChatBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(weChatBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(weChatBody);
            }
        }
        return sendMap;

    }

    //游戏手机号 登录
    public HashMap<String, String> phoneLoginParams(String mobile, String code, int loginType) {
        // Refreshes the shared device id first, because the body and every appended payload read
        // it. Whether the app integrates the WeChat SDK is sent as a flag with the mobile number
        // and code.
        sNewDeviceId = verdictDevice();
        RequestPhoneLoginBody phoneLoginBody = new RequestPhoneLoginBody();
        HashMap<String, String> sendMap = null;
        phoneLoginBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        phoneLoginBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        phoneLoginBody.setDeviceId(sNewDeviceId);
        phoneLoginBody.setSversion(DeviceConfig.getSdkVersion());
        phoneLoginBody.setIntegrateWx(AppUtil.getIsUseWxSdk(Utils.getContext()));
        phoneLoginBody.setMobile(mobile);
        phoneLoginBody.setCode(code);
        phoneLoginBody.setLoginType(loginType);
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(phoneLoginBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, phoneLoginBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(phoneLoginBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(phoneLoginBody);
            }
        }
        return sendMap;

    }
    //免登
    public HashMap<String, String> userIdLogin(int loginType,int checkType,String password) {
        // The app id comes from HandV3AppConfig.sAppId rather than AppUtil as in the other
        // builders. Mobile and user id come from the cached HandV3AppConfig values. The password
        // argument goes out in the code field, and loginType is sent as given.
        sNewDeviceId = verdictDevice();
        RequestUserIdLoginBody userIdLoginBody = new RequestUserIdLoginBody();
        HashMap<String, String> sendMap = null;
        userIdLoginBody.setAppId(HandV3AppConfig.sAppId);
        userIdLoginBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        userIdLoginBody.setDeviceId(sNewDeviceId);
        userIdLoginBody.setSversion(DeviceConfig.getSdkVersion());
        userIdLoginBody.setIntegrateWx(AppUtil.getIsUseWxSdk(Utils.getContext()));
        userIdLoginBody.setLoginType(loginType);
        userIdLoginBody.setMobile(HandV3AppConfig.sMobile);
        userIdLoginBody.setUserId(HandV3AppConfig.sUserId);
        userIdLoginBody.setCheckType(checkType);
        userIdLoginBody.setCode(password);
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(userIdLoginBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, userIdLoginBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(userIdLoginBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(userIdLoginBody);
            }
        }
        return sendMap;

    }

    /**
     * Does not refresh sNewDeviceId. The track, SolarEngine and YiTian payloads each call
     * verdictDevice() themselves.
     */
    public HashMap<String, String> tokenLoginParams(String appId, String token) {
        // The body carries only the given app id and token, with none of the device or channel
        // fields the other login builders set.
        RequestTokenLoginBody tokenLoginBody = new RequestTokenLoginBody(appId, token);
        HashMap<String, String> sendMap = null;
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(tokenLoginBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, tokenLoginBody, SOLARENGINE_DATA, getSolarEnginerData());
        }
        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(tokenLoginBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(tokenLoginBody);
            }
        }

        return sendMap;

    }

    /**
     * Takes its context from GameApplication rather than Utils and adds no optional payloads. The
     * remaining play time and request type are passed through unchanged, with the cached session
     * token.
     */
    public HashMap<String, String> remainPlayTime(long remainPlayTime, int reqType) {
        sNewDeviceId = verdictDevice();
        RequestRemainPlayTimeBody body = new RequestRemainPlayTimeBody();
        body.setAppId(AppUtil.getAppid(GameApplication.getContext()));
        body.setChannelId(AppUtil.getChannelId(GameApplication.getContext()));
        body.setDeviceId(sNewDeviceId);
        body.setRemainPlayTime(remainPlayTime);
        body.setSdkVersion(DeviceConfig.getSdkVersion());
        body.setToken(HandV3AppConfig.sToken);
        body.setReqType(reqType);
        return jsonToMap(body);
    }


    public HashMap<String, String> phoneAuthLoginParams(String vfToken) {
        sNewDeviceId = verdictDevice();
        // The verification token from the caller goes into the body constructor; the same device
        // id is then written to both the deviceId and new_deviceId fields.
        RequestPhoneAuthBody authBody = new RequestPhoneAuthBody(vfToken);
        HashMap<String, String> sendMap = null;
        authBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        authBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        authBody.setDeviceId(sNewDeviceId);
        authBody.setSversion(DeviceConfig.getSdkVersion());
        authBody.setIntegrateWx(AppUtil.getIsUseWxSdk(Utils.getContext()));
        authBody.setNew_deviceId(sNewDeviceId);

        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(authBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, authBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(authBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(authBody);
            }
        }
        return sendMap;
    }

    /**
     * Sends no device id and no optional payloads. The token is whatever HandV3AppConfig.sToken
     * holds at call time, and the code type is passed through as given.
     */
    public HashMap<String, String> getVificationParams(String mobile, String codeType) {
        RequestVificationCodeBody verificationCodeBody = new RequestVificationCodeBody();
        verificationCodeBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        verificationCodeBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        verificationCodeBody.setSversion(DeviceConfig.getSdkVersion());
        verificationCodeBody.setMobile(mobile);
        verificationCodeBody.setCodeType(codeType);
        verificationCodeBody.setToken(HandV3AppConfig.sToken);
        return jsonToMap(verificationCodeBody);

    }

    /**
     * Binding needs the cached session token together with the mobile number and its code, but
     * sends no channel or device id.
     */
    public HashMap<String, String> getBindPhone(String mobile, String code) {
        RequestBindPhoneBody bindPhoneBody = new RequestBindPhoneBody();
        bindPhoneBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        bindPhoneBody.setSversion(DeviceConfig.getSdkVersion());
        bindPhoneBody.setMobile(mobile);
        bindPhoneBody.setCode(code);
        bindPhoneBody.setToken(HandV3AppConfig.sToken);
        return jsonToMap(bindPhoneBody);

    }

    /**
     * The SDK version is written into the sysVersion field of this body. The ID card number and
     * name go in unchanged, with the session token and refreshed device id.
     */
    public HashMap<String, String> realName(String idCard, String name) {
        sNewDeviceId = verdictDevice();
        RequestRealNameBody realNameBody = new RequestRealNameBody();
        HashMap<String, String> sendMap = null;
        realNameBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        realNameBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        realNameBody.setSysVersion(DeviceConfig.getSdkVersion());
        realNameBody.setIdCard(idCard);
        realNameBody.setName(name);
        realNameBody.setToken(HandV3AppConfig.sToken);
        realNameBody.setDeviceId(sNewDeviceId);

        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(realNameBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, realNameBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(realNameBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(realNameBody);
            }
        }
        return sendMap;
    }

    /**
     * Only the track and YiTian payloads are considered here. The SolarEngine key is not
     * consulted, so solarEngine_data never appears in payment parameters.
     */
    public HashMap<String, String> getPayParams(HandPayInfo param) {
        sNewDeviceId = verdictDevice();
        RequestGetPayParamsBody payParams = new RequestGetPayParamsBody();
        HashMap<String, String> sendMap = null;
        payParams.setAppId(AppUtil.getAppid(Utils.getContext()));
        payParams.setDeviceId(sNewDeviceId);
        payParams.setToken(HandV3AppConfig.sToken);
        payParams.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        payParams.setSversion(DeviceConfig.getSdkVersion());

        payParams.setSid(param.getServerId());
        // Numeric values from HandPayInfo, the amount, login flag and pay type, are turned to text
        // with String.valueOf before they go into the body.
        payParams.setMoney(String.valueOf(param.getMoney()));
        payParams.setNoLogin(String.valueOf(param.getNoLogin()));
        payParams.setProName(param.getGoodName());
        payParams.setPayType(String.valueOf(param.getPayType()));
        payParams.setObject(param.getObject());
        // The sign is the MD5 of the HM app key, an underscore and the HM app id, all read through
        // AppUtil_OuterAccess. Example: key k and app id a give the MD5 of k_a. It does not depend
        // on the order or amount.
        payParams.setSign(AppUtil_OuterAccess.Md5(AppUtil_OuterAccess.getHmAppKey(Utils.getContext()) + "_" + AppUtil_OuterAccess.getHmAppid(Utils.getContext())));

        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(payParams, TRACK_DATA, getTrackData());
        }
        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(payParams, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(payParams);
            }
        }
        return sendMap;

    }

    /**
     * Reports entry into the game; the package version is the app's version code as text, e.g.
     * code 12 is sent as "12".
     */
    public HashMap<String, String> inGame() {
        sNewDeviceId = verdictDevice();
        RequestInGameBody gameBody = new RequestInGameBody();
        HashMap<String, String> sendMap = null;
        gameBody.setAppid(AppUtil.getAppid(Utils.getContext()));
        gameBody.setDeviceId(sNewDeviceId);
        gameBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        gameBody.setSversion(DeviceConfig.getSdkVersion());
        gameBody.setPver(String.valueOf(AppUtil.getVersionCode(Utils.getContext())));
        if (AppUtil.getIsDoOpenDataRecord(Utils.getContext()) == 1) {
            sendMap = jsonToMap(gameBody, TRACK_DATA, getTrackData());
        }
        if (!TextUtils.isEmpty(AppUtil.getSEAppKey())) {
            sendMap = jsonToMap(sendMap, gameBody, SOLARENGINE_DATA, getSolarEnginerData());
        }

        if (YiTianUtils.isUpload()) {
            if (sendMap!=null){
                sendMap.put(YITIAN_DATA, YiTianUtils.ytData());
            }else {
                sendMap = jsonToMap(gameBody, YITIAN_DATA, getYiTianData());
            }
        } else {
            if (sendMap == null) {
                sendMap = jsonToMap(gameBody);
            }
        }
        return sendMap;
    }

    //认证通知
    public HashMap<String, String> isRealName(String userId) {
        // Queries real-name status for the given user id rather than the cached one, without
        // token, device id or payloads.
        RequestIsJustRealNameBody body = new RequestIsJustRealNameBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setSysVersion(DeviceConfig.getSdkVersion());
        body.setUserId(userId);
        return jsonToMap(body);
    }

    //账号安全
    public HashMap<String, String> queryBindStatus() {
        // Reads the cached session token, so it only reflects a logged-in account when a login has
        // stored one.
        RequestBindStatusBody statusBody = new RequestBindStatusBody();
        statusBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        statusBody.setSversion(DeviceConfig.getSdkVersion());
        statusBody.setToken(HandV3AppConfig.sToken);
        statusBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        return jsonToMap(statusBody);
    }

    /**
     * Sends the mobile number, new password and code with no token, device id or user id, so the
     * server can only match the account by mobile.
     */
    public HashMap<String, String> setPasswrod(String mobile, String password, String code) {
        RequestForgetPasswrodBody body = new RequestForgetPasswrodBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setSversion(DeviceConfig.getSdkVersion());
        body.setMobile(mobile);
        body.setNewPassword(password);
        body.setCode(code);
        return jsonToMap(body);
    }

    //设置密码
    public HashMap<String, String> setLoginPasswrod(String password) {
        // Sets a login password for the current session: token and user id come from
        // HandV3AppConfig, so both must be set by an earlier login.
        sNewDeviceId = verdictDevice();
        RequestLoginPasswordBody passwordBody = new RequestLoginPasswordBody();
        passwordBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        passwordBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        passwordBody.setSversion(DeviceConfig.getSdkVersion());
        passwordBody.setDeviceId(sNewDeviceId);
        passwordBody.setToken(HandV3AppConfig.sToken);
        passwordBody.setUserId(HandV3AppConfig.sUserId);
        passwordBody.setPassword(password);
        return jsonToMap(passwordBody);

    }

    /**
     * Reports the installed APK version code with the cached user id and refreshed device id.
     */
    public HashMap<String, String> userapkversionMap() {
        sNewDeviceId = verdictDevice();
        RequestUpApkVsersionBody body = new RequestUpApkVsersionBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setApkVersion(String.valueOf(AppUtil.getVersionCode(Utils.getContext())));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setDeviceId(sNewDeviceId);
        body.setUserId(HandV3AppConfig.sUserId);
        body.setSdkVersion(DeviceConfig.getSdkVersion());
        return jsonToMap(body);
    }


    /**
     * Returns a ready JSON body instead of a map, so the caller posts it as is. The source field
     * is always "app".
     */
    public RequestBody checkOrderForm(String changeOrderId) {
        RequestCheckOrderBody formBody = new RequestCheckOrderBody();
        formBody.setChangeOrderId(changeOrderId);
        formBody.setSource("app");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , gson.toJson(formBody));
    }


    /**
     * Both the pay state and the pre-pay state are fixed to "1"; the pay method comes from the
     * static HandV3AppConfig.payWay, which must be set before this call.
     */
    public HashMap<String, String> payLogMap() {
        RequestLogPayBody logPayBody = new RequestLogPayBody();
        logPayBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        logPayBody.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        logPayBody.setUserId(HandV3AppConfig.sUserId);
        logPayBody.setPayWay(HandV3AppConfig.payWay);
        logPayBody.setPayState("1");
        logPayBody.setPrePayState("1");

        return jsonToMap(logPayBody);
    }


    /**
     * Sends a free-form tag and content as a log entry with the refreshed device id and no
     * payloads.
     */
    public HashMap<String, String> gameLogNew(String tag, String content) {
        sNewDeviceId = verdictDevice();
        RequestGameLognewBody body = new RequestGameLognewBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setDeviceId(sNewDeviceId);
        body.setTag(tag);
        body.setContent(content);
        return jsonToMap(body);
    }


    /**
     * Builds a JSON body with the app, channel, device id and SDK version, using the same
     * non-escaping Gson setup as checkOrderForm().
     */
    public RequestBody launchLoginBody() {
        sNewDeviceId = verdictDevice();
        RequestLaunchloginBody body = new RequestLaunchloginBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setDeviceId(sNewDeviceId);
        body.setSversion(DeviceConfig.getSdkVersion());

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(body));
    }

    /**
     * Same fields as launchLoginBody() plus the failure message, but returned as a map for
     * form-style sending.
     */
    public HashMap<String, String> LoginFailBody(String msg) {
        sNewDeviceId = verdictDevice();
        RequestLoginfailBody body = new RequestLoginfailBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setDeviceId(sNewDeviceId);
        body.setSversion(DeviceConfig.getSdkVersion());
        body.setMsg(msg);
        return jsonToMap(body);

    }

    /**
     * queryNotice() and newQueryNotice() fill identical fields; this one returns a map, the next
     * one a JSON body.
     */
    public HashMap<String, String> queryNotice() {
        RequestNoticeStatusBody statusBody = new RequestNoticeStatusBody();
        statusBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        statusBody.setSversion(DeviceConfig.getSdkVersion());
        statusBody.setUserId(HandV3AppConfig.sUserId);
        return jsonToMap(statusBody);
    }

    public RequestBody newQueryNotice() {
        RequestNoticeStatusBody statusBody = new RequestNoticeStatusBody();
        statusBody.setAppId(AppUtil.getAppid(Utils.getContext()));
        statusBody.setSversion(DeviceConfig.getSdkVersion());
        statusBody.setUserId(HandV3AppConfig.sUserId);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(statusBody));
    }

    /**
     * The SolarEngine data is serialized into a string first and that string is stored in the
     * body. The outer serialization then writes it as an escaped JSON string, not a nested object.
     */
    public RequestBody preSetEvents(String eventName) {
        RequestSolarEnginerBody body = new RequestSolarEnginerBody();
        body.setAppId(AppUtil.getAppid(Utils.getContext()));
        body.setChannelId(AppUtil.getChannelId(Utils.getContext()));
        body.setEventName(eventName);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body.setSolarEngineData(gson.toJson(getSolarEnginerData()));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(body));
    }


    /**
     * Every call makes a new session id and UUID. The session id is the MD5 of the current
     * millisecond time, so two calls in the same millisecond share it, while the UUID still
     * differs.
     */
    public SolarEnginerData getSolarEnginerData() {
        //获取当前时间戳，精确到毫秒
        long times = System.currentTimeMillis();
        //用MD5加密时间戳
        String session_id = MD5.toMD5(String.valueOf(times));
        //获取一个随机的UUid
        String uuid = UUID.randomUUID().toString();
        String oaid = DeviceConfig.getUnionDeviceId();
        // Only this hyphenated all-zero form is replaced by the Android id here; verdictDevice()
        // checks a longer list. The OAID must be non-null, since equals is called on it.
        if (oaid.equals("00000000-0000-0000-0000-000000000000")) {
            oaid = DeviceConfig.getAndroidId(Utils.getContext());
        }
        String imei = verdictDevice();
        SolarEnginerData data = new SolarEnginerData();
        data.set_appkey(AppUtil.getSEAppKey());
        data.set_session_id(session_id);
        data.set_uuid(uuid);
        data.set_imei(imei);
        data.set_oaid(oaid);
        data.set_android_id(DeviceConfig.getAndroidId(Utils.getContext()));
        // The UA field receives the device model string, not a browser user agent.
        data.set_ua(DeviceConfig.getModel());
        data.set_manufacturer(DeviceUtils.getBrand());
        data.set_platform("1");//1=Android
        data.set_os_version(String.valueOf(DeviceUtils.getSDKVersion()));
        data.set_device_type("1");//1=手机
        data.set_network_type(DeviceUtils.getNetworkType(Utils.getContext()));
        // The carrier is fixed and not read from the SIM or the network.
        data.set_carrier("cmcc");
        data.set_package_name(Utils.getContext().getPackageName());
        return data;
    }

    /**
     * The IDFA field gets the text of a string resource. The network is always "unknown", while
     * the operator type is read from DeviceUtils.
     */
    private TrackData getTrackData() {
        String imei = verdictDevice();
        TrackData data = new TrackData();
        data.setTrack_appid(AppUtil.getDataRecordTrackingAppid(Utils.getContext()));
        data.setTrack_idfa(Utils.getString(Utils.getIdentifier("hand_v3_key_request_params_key_unknown", "string")));
        data.setTrack_imei(imei);
        data.setTrack_androidid(DeviceConfig.getAndroidId(Utils.getContext()));
        data.setTrack_network("unknown");
        data.setTrack_op(DeviceUtils.getSubscriptionOperatorType());
        data.setTrack_ryos(Utils.getString(Utils.getIdentifier("hand_v3_key_request_params_key_android", "string")));
        return data;
    }

    private YiTianData getYiTianData() {
        // Only when a ThinkingAnalytics app id is cached is the distinct id fetched and stored in
        // the static HandV3AppConfig.DistinctId. Otherwise the value left there by an earlier
        // call, or its initial value, is sent.
        if (!TextUtils.isEmpty(CacheHandler.getInstance().getTAAppid())) {
            TDConfig tdConfig = TDConfig.getInstance(Utils.getContext(), CacheHandler.getInstance().getTAAppid(), CacheHandler.getInstance().getThinkingAnalytiupload());
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(tdConfig);
            HandV3AppConfig.DistinctId = instance.getDistinctId();
        }

        String oaid = DeviceConfig.getUnionDeviceId();
        if (oaid.equals("00000000-0000-0000-0000-000000000000")) {
            oaid = DeviceConfig.getAndroidId(Utils.getContext());
        }
        String imei = verdictDevice();
        YiTianData data = new YiTianData();
        data.setAppKey(AppUtil.getYtAppKey());
        // OS type 1 is used for Android here, matching the platform code set in
        // getSolarEnginerData().
        data.setOsType(1);
        data.setImei(imei);
        data.setOaid(oaid);
        data.setAndroidId(DeviceConfig.getAndroidId(Utils.getContext()));
        data.setSsDistinctId(HandV3AppConfig.DistinctId);
        // The MAC field is always this fixed value; no hardware address is read.
        data.setMac("0:0:0:0");
        return data;
    }

    /**
     * Flattens a bean through a Gson round trip: serialize to JSON, then parse back as
     * HashMap<String, String>. Numbers and booleans come back as strings, for example an int 2
     * becomes "2". A field holding a nested object would make the parse throw JsonSyntaxException.
     */
    private HashMap<String, String> jsonToMap(BaseRequest baseRequest) {
        Gson gson = new Gson();
        String json = gson.toJson(baseRequest);
        Type typeToken = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, typeToken);
    }

    /**
     * Same flattening, then adds the payload under key as a JSON string. A bean field with that
     * name would be replaced by this put.
     */
    private <T> HashMap<String, String> jsonToMap(BaseRequest baseRequest, String key, T data) {
        Gson gson = new Gson();
        String json = gson.toJson(baseRequest);
        Type typeToken = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> baseMap = gson.fromJson(json, typeToken);
        baseMap.put(key, gson.toJson(data));
        return baseMap;
    }

    /**
     * Adds data under key to sendMap when a payload already built it, else builds the map as above.
     */
    private <T> HashMap<String, String> jsonToMap(HashMap<String, String> sendMap, BaseRequest baseRequest, String key, T data) {
        if (sendMap == null) {
            return jsonToMap(baseRequest, key, data);
        }
        // The payload becomes a JSON string value, which keeps the map flat for form-style
        // sending.
        sendMap.put(key, new Gson().toJson(data));
        return sendMap;
    }


    /**
     * Reads the stored device id and swaps in the Android id when it equals one of the listed
     * all-zero forms, so the server gets a varying id. The id must be non-null, because a switch
     * on a null String throws NullPointerException.
     */
    public static String verdictDevice() {
        String imei = AppUtil.getNewDeviceId(Utils.getContext());
        switch (imei) {
            case "000000000000":
            case "00000000000000":
            case "0000000000000000":
            case "000000000000000":
            case "00000000":
            case "00000000-0000-0000-0000-000000000000":
            case "00000000000000000000000000000000":
                imei = DeviceConfig.getAndroidId(Utils.getContext());
                break;
            default:
                break;
        }
        return imei;
    }

    /**
     * Applies the same all-zero list as verdictDevice() to a caller-supplied OAID and returns the
     * Android id on a match, otherwise the input. A null argument throws NullPointerException from
     * the switch.
     */
    public static String verdicOAID(String oaid) {
        switch (oaid) {
            case "000000000000":
            case "00000000000000":
            case "0000000000000000":
            case "000000000000000":
            case "00000000":
            case "00000000-0000-0000-0000-000000000000":
            case "00000000000000000000000000000000":
                oaid = DeviceConfig.getAndroidId(Utils.getContext());
                break;
            default:
                break;
        }
        return oaid;
    }
}
