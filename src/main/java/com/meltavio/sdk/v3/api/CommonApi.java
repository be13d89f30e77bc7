/*
 * Declares the HTTP endpoints the SDK calls for login, real-name checks, payment parameters,
 * notices, logging and file download, as a Retrofit-style interface whose implementation Retrofit
 * generates at runtime. Relative paths are resolved against the base URL of that Retrofit
 * instance. Most methods send a Map as form fields, while launchLogin, findByAppId,
 * queryOrderChangeStatus and solarEngine send a prebuilt RequestBody as-is. Each call returns an
 * Observable, so no request is made until a subscriber attaches. Each endpoint's reply is parsed
 * into one of three wrappers: BaseResponse, BaseLogResponse or BaseLogApiResponse.
 */
package com.meltavio.sdk.v3.api;

import com.meltavio.sdk.v3.base.BaseLogApiResponse;
import com.meltavio.sdk.v3.bean.request.RequestAsyncActiveBody;
import com.meltavio.sdk.v3.bean.result.ResultActiveBody;
import com.meltavio.sdk.v3.bean.result.ResultBindStatusBody;
import com.meltavio.sdk.v3.bean.result.ResultGetPayParamsBody;
import com.meltavio.sdk.v3.bean.result.ResultInGameBody;
import com.meltavio.sdk.v3.bean.result.ResultIsRealNameBody;
import com.meltavio.sdk.v3.bean.result.ResultMiniAccountBody;
import com.meltavio.sdk.v3.bean.result.ResultNewPhoneLoginBody;
import com.meltavio.sdk.v3.bean.result.ResultNoticeAppIdParamsBody;
import com.meltavio.sdk.v3.bean.result.ResultNoticeParamsBody;
import com.meltavio.sdk.v3.bean.result.ResultOrderStatusBody;
import com.meltavio.sdk.v3.bean.result.ResultRemaStatusBody;
import com.meltavio.sdk.v3.bean.result.ResultRemainPlayTimeBody;
import com.meltavio.sdk.v3.bean.result.ResultTokenLoginBody;
import com.meltavio.sdk.v3.bean.result.ResultTouristLoginBody;
import com.meltavio.sdk.v3.bean.result.ResultWxLoginBody;
import com.meltavio.sdk.v3.library.network.beans.BaseLogResponse;
import com.meltavio.sdk.v3.library.network.beans.BaseResponse;
import com.sx.http.okhttp3.RequestBody;
import com.sx.http.okhttp3.ResponseBody;
import com.sx.http.retrofit2.http.Body;
import com.sx.http.retrofit2.http.FieldMap;
import com.sx.http.retrofit2.http.FormUrlEncoded;
import com.sx.http.retrofit2.http.GET;
import com.sx.http.retrofit2.http.POST;
import com.sx.http.retrofit2.http.Streaming;
import com.sx.http.retrofit2.http.Url;
import com.sx.rxjava.Observable;

import java.util.Map;

public interface CommonApi {

    /**
     * Each entry of params becomes one URL-encoded form field. Retrofit throws
     * IllegalArgumentException for a null map, or for a null key or value, when it builds the
     * request, so callers must remove nulls first.
     */
    @FormUrlEncoded
    @POST("api/wxlogin")
    Observable<BaseResponse<ResultWxLoginBody>> wxLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/mobileLogin/userIdLogin")
    Observable<BaseResponse<ResultMiniAccountBody>> userIdLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/mobileLogin/login")
    Observable<BaseResponse<ResultNewPhoneLoginBody>> phoneLogin(@FieldMap Map<String, String> params);

    /**
     * Shares ResultNewPhoneLoginBody with phoneLogin, so code that consumes a phone login result
     * can treat both login paths the same way.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileLogin/oneClick/login")
    Observable<BaseResponse<ResultNewPhoneLoginBody>> phoneAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMobileCode")
    Observable<BaseResponse<String>> getVerificationCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/mobileLogin/setPassword")
    Observable<BaseResponse<String>> setLoginPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/token/login")
    Observable<BaseResponse<ResultTokenLoginBody>> tokenLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/touristLogin")
    Observable<BaseResponse<ResultTouristLoginBody>> touristLogin(@FieldMap Map<String, String> params);

    /**
     * Unlike the form endpoints, the body goes out exactly as the caller built it, including its
     * content type, so the caller must do the encoding.
     */
    @POST("api/launchlogin")
    Observable<BaseLogResponse<String>> launchLogin(@Body RequestBody body);

    /**
     * The logging endpoints return BaseLogResponse rather than BaseResponse, so their replies pass
     * through a different wrapper from the login and payment calls.
     */
    @FormUrlEncoded
    @POST("api/payLog")
    Observable<BaseLogResponse<String>> upPayLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/userApkVersion")
    Observable<BaseLogResponse<String>> upUserApkVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reSetPassword")
    Observable<BaseResponse<String>> setPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPayParams")
    Observable<BaseResponse<ResultGetPayParamsBody>> getPayParams(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/judgeRealNameAuth")
    Observable<BaseResponse<ResultIsRealNameBody>> isJustRealName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/realNameAuth")
    Observable<BaseResponse<ResultRemaStatusBody>> realName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/gameLogNew")
    Observable<BaseLogResponse<String>> gameLogNew(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/report/remainPlayTime")
    Observable<BaseResponse<ResultRemainPlayTimeBody>> reportRemainPlayTime(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Notice/getNotices")
    Observable<BaseResponse<ResultNoticeParamsBody>> getNotices(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/active")
    Observable<BaseResponse<ResultActiveBody>> active(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/tourist/realNameAuth")
    Observable<BaseResponse<Object>> touristRealName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/ingame")
    Observable<BaseResponse<ResultInGameBody>> inGame(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sdk/bindMobile")
    Observable<BaseResponse<String>> bindMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sdk/queryBindStatus")
    Observable<BaseResponse<ResultBindStatusBody>> queryBindStatus(@FieldMap Map<String, String> params);

    /**
     * Declared with a raw BaseResponse, so Gson fills its generic data with plain maps, lists or
     * primitives instead of a bean, and subscribers must cast what they read.
     */
    @FormUrlEncoded
    @POST("api/query/rechargeActive")
    Observable<BaseResponse> rechargeActive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/collect/roleInfo")
    Observable<BaseResponse<String>> submitRoleInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/thirdparty/loginfail")
    Observable<BaseLogResponse<String>> loginFail(@FieldMap Map<String, String> params);

    @Streaming
    @GET()
    Observable<ResponseBody> download(@Url String url);


    /**
     * The type argument here is a request bean, so the reply's data is parsed into the fields of
     * RequestAsyncActiveBody.
     */
    @FormUrlEncoded
    @POST("api/async/active")
    Observable<BaseResponse<RequestAsyncActiveBody>> asyncActive(@FieldMap Map<String, String> params);


    /**
     * This endpoint and the two after it use BaseLogApiResponse, a third wrapper from the base
     * package, and take a caller-built RequestBody like launchLogin.
     */
    @POST("api/Notice/findByAppId")
    Observable<BaseLogApiResponse<ResultNoticeAppIdParamsBody>> findByAppId(@Body RequestBody body);


    @POST("api/pay/queryOrderChangeStatus")
    Observable<BaseLogApiResponse<ResultOrderStatusBody>> queryOrderChangeStatus(@Body RequestBody body);


    /**
     * Unlike the other paths, this one does not start with api/, so it resolves directly under the
     * base URL.
     */
    @POST("solarEnginer/preSetEvents")
    Observable<BaseLogApiResponse<String>> solarEngine(@Body RequestBody body);


}
