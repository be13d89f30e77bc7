/*
 * Turns the raw result map from an Alipay payV2 call into a true or false outcome, which the
 * presenter forwards to the cashier page. A "9000" status whose result JSON parses records that
 * status in the shared config, closes the open pay activity and returns true. Any other status,
 * and a "9000" whose JSON lacks the expected fields, falls through to a status-to-message table.
 * It then reports failure through the SDK callback.
 */
package com.meltavio.sdk.v3.pay;

import android.text.TextUtils;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.alipay.PayResult;
import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.config.HandV3AppConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayCheckResultUtils {
    /**
     * Checks the Alipay result status and reports failures to the SDK callback.
     *
     * @param result raw result map returned by PayTask.payV2
     * @return true if the payment succeeded
     */
    public static boolean checkAliPayResult(Map<String, String> result) {

        PayResult payResult = new PayResult(result);
        // 支付宝返回此次支付结果及加签
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        MultiLogUtil.e("=======", "checkAliPayResult: " + resultInfo.toString());

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // This is stored before parsing, so it stays set even when the JSON below is malformed
            // and the method goes on to report failure.
            HandV3AppConfig.isResultStatus = "9000";
            try {
                JSONObject value = new JSONObject(resultInfo);
                JSONObject object = value.getJSONObject("alipay_trade_app_pay_response");
                // getString throws JSONException when a field is absent, which skips the return
                // below and sends control into the failure table.
                String outTradeNo = object.getString("out_trade_no");
                String totalAmount = object.getString("total_amount");
                HandV3PayActivity.handPayClose();

                return true;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String message;
        // 判断resultStatus 为非“9000”则代表可能支付失败
        if (TextUtils.equals(resultStatus, "5000")) {
            message = "支付重复请求";

        } else if (TextUtils.equals(resultStatus, "6001")) {
            message = "取消支付";

        } else if (TextUtils.equals(resultStatus, "6002")) {
            message = "网络连接出错";

        } else if (TextUtils.equals(resultStatus, "6004")) {
            message = "支付可能出错，支付结果以服务器端为准";

        } else if (TextUtils.equals(resultStatus, "4000")) {
            message = "支付失败";

        } else {
            message = "支付可能出错，支付结果以服务器端为准";

        }
        HandV3Sdk.sCallback.onFail(2, message);
        return false;
    }
}
