/*
 * Hosts the recharge cashier web page and routes the page's payment choices to native SDKs.
 * onCreate builds a query URL from app, device, user and order data, loads it into a WebView and
 * exposes a JavaScript bridge named "fee". Page scripts call that bridge to start Alipay through
 * the presenter, load Wechat H5 links, open a Wechat mini program, start UnionPay or use the fused
 * pay SDK. Outcomes come back through aliPayCallback, onActivityResult or the static handPayClose,
 * and are reported to HandV3Sdk.sCallback, mostly followed by finish().
 */
package com.meltavio.sdk.v3.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.library.data.DataRecordWorker;
import com.meltavio.sdk.library.data.YiTianUtils;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.library.utils.WxUtil;
import com.meltavio.sdk.v3.bean.pay.HandPayInfo;
import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.utils.ActivityHook;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.meltavio.sdk.v3.utils.Utils;
import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.sdk.FusedPayApiFactory;
import com.belnelor.fusedpay.sdk.IFusedPayApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class HandV3PayActivity extends FragmentActivity implements HandV3Pay.View
    {
    public final String URL = "https://pay.example/cashier-3/recharge";
    public static final String PAY_INFO = "pay_info";


    private final String PAY_WECHAT_H5_AUTH_URL = "https://auth.example";


    private HandV3Pay.Presenter mPresenter;
    private WebView mPayWebView;
    private ProgressBar mWebViewPb;
    private WebSettings mPayWvSetting;
    /**
     * This field is static so that handPayClose, called without an instance from
     * AliPayCheckResultUtils and BelnelorResultActivity, can reach the activity set here in
     * onCreate.
     */
    private static Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);

        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        mActivity = this;

        // Layout and view ids are resolved by name through Utils.getIdentifier rather than through
        // R constants.
        setContentView(Utils.getIdentifier("activity_hand_v3_pay", "layout"));

        init();


        // The presenter is created after init. Its constructor assigns mPresenter through
        // setPresenter, and the bridge's alipay methods read it later when the page calls them.
        new HandV3PayPresenter(this, new HandV3PayModel());
    }

    private void init() {
        mWebViewPb = findViewById(Utils.getIdentifier("hand_v3_pay_pb", "id"));

        mPayWebView = findViewById(Utils.getIdentifier("hand_v3_pay_wv", "id"));


        // The launcher puts a HandPayInfo under PAY_INFO. Its money, object, server id, no-login
        // flag and goods name all feed the query string below.
        HandPayInfo payInfo = (HandPayInfo) getIntent().getSerializableExtra(PAY_INFO);

        mPayWebView.setVerticalScrollBarEnabled(true);
        mPayWebView.setHorizontalScrollBarEnabled(true);

        mPayWvSetting = mPayWebView.getSettings();
        mPayWvSetting.setSupportZoom(true);
        mPayWvSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mPayWvSetting.setBuiltInZoomControls(true);
        mPayWvSetting.setUseWideViewPort(true);
        mPayWvSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mPayWvSetting.setLoadWithOverviewMode(true);
        mPayWvSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // With no cache, each opening fetches the cashier page fresh.
        mPayWvSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mPayWvSetting.setJavaScriptEnabled(true);

        mPayWvSetting.setAllowFileAccess(false);
        mPayWebView.setWebChromeClient(new WebChromeClient());


        // CommonWebViewClient hands weixin and alipay links to external apps and shows the
        // progress bar while a page loads.
        mPayWebView.setWebViewClient(new CommonWebViewClient());

        mPayWvSetting.setDomStorageEnabled(true);
        mPayWvSetting.setGeolocationEnabled(true);
        mPayWvSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mPayWebView.requestFocus();


        // The query carries app, device, login token, version, order and tracking data for the
        // cashier page. balanceRecharge is 1 only when the goods name equals "手心币充值".
        StringBuilder builder = new StringBuilder()
                .append(URL)
                .append("?appid=").append(AppUtil.getAppid(this))
                .append("&deviceId=").append(RequestMapUtils.verdictDevice())
                .append("&token=").append(AppUtil.getToken(this))
                .append("&sversion=").append(DeviceConfig.getSdkVersion())
                .append("&appVersion=").append(AppUtil.getAppVersion(this))
                .append("&money=").append(payInfo.getMoney())
                .append("&object=").append(payInfo.getObject())
                .append("&sid=").append(payInfo.getServerId())
                .append("&hasAlipay=").append(AppUtil.getHasAlipay(this))

                .append("&noLogin=").append(payInfo.getNoLogin())
                .append("&channelId=").append(AppUtil.getChannelId(this))
                .append("&proName=").append(payInfo.getGoodName())
                .append("&userId=").append(HandV3AppConfig.sUserId)
                .append("&isWhetherRechargeActive=").append(HandV3AppConfig.isWhetherRechargeActive)


                .append("&balanceRecharge=").append("手心币充值".equals(payInfo.getGoodName()) ? 1 : 0)

                .append("&trackData=").append(DataRecordWorker.getInstance().getTrackingioJSONObject_pay(this))

                .append("&solarEngine_data=").append(DataRecordWorker.getInstance().getSolarEnginerData_pay())
                .append("&headerType=").append("pay");


        // The extra tracking parameter is appended only when YiTianUtils.isUpload() returns true.
        if (YiTianUtils.isUpload()) {
            builder.append("&yitian_data=").append(YiTianUtils.ytData());
        }

        String url = builder.toString();


        // It is registered before loadUrl, so the first loaded page already sees the "fee" object.
        // Page scripts call the WebviewJavascriptInterface methods through it.
        mPayWebView.addJavascriptInterface(new WebviewJavascriptInterface(), "fee");

        MultiLogUtil.e("==============", "loadUrl: " + url);
        mPayWebView.loadUrl(url);
    }

    @Override
    public void setPresenter(HandV3Pay.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void aliPayCallback(String callback) {
        MultiLogUtil.e("==============", "mPayWebView == null:" + (mPayWebView == null) + ",aliPayCallback: " + callback);
        // Runs on the main thread via the presenter's Handler. The page must define a global
        // payResult function, which receives "1" or "-1" quoted as a string argument.
        mPayWebView.evaluateJavascript("payResult('" + callback + "')", null);
    }

    /*
    JS bridge exposed to the cashier page as "fee"
     */

    public final class WebviewJavascriptInterface {


        private static final String TAG = "=======";
        /**
         * Holds the last URL passed to ipaynow so that rePay can load it again; it is null until
         * ipaynow runs.
         */
        private String mWechatData;

        @JavascriptInterface
        public void loadHtml(final String html) {

            MultiLogUtil.e(TAG, "loadHtml: ");
            // Replaces the current page with HTML markup that the page script supplies.
            mPayWebView.loadData(html, "text/html", "UTF-8");
        }

        @JavascriptInterface
        public void payInfo(int code) {


            Log.e(TAG, "payInfo: ");


        }

        /**
         * Bridge methods are invoked on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void alipay(final String info) {

            MultiLogUtil.e(TAG, "alipay: " + info);


            // Sets the shared payWay field to "1" before starting; ipaynow sets it to "2".
            HandV3AppConfig.payWay = "1";

            // 必须异步调用
            Thread payThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    mPresenter.alipay(info, HandV3PayActivity.this);


                }
            });

            // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result
            // returns through the presenter's main-looper Handler.
            payThread.start();


        }

        @JavascriptInterface
        public void ipaynow(final String data) {


            MultiLogUtil.e(TAG, "ipaynow: " + data);


            HandV3AppConfig.payWay = "2";

            mWechatData = data;

            // WebView.loadUrl has to run on the UI thread, while this call arrives on a bridge
            // thread.
            HandV3PayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayWebView.loadUrl(data);
                }
            });


        }

        @JavascriptInterface
        public void rePay(final String data) {

            MultiLogUtil.e(TAG, "rePay: " + data);

            // Ignored until ipaynow has stored a URL.
            if (mWechatData == null) return;
            HandV3PayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayWebView.loadUrl(mWechatData);
                }
            });

        }


        @JavascriptInterface
        public void alipayWap(final String info) {
            // Takes the same presenter path as alipay, but leaves payWay unchanged.
            MultiLogUtil.e(TAG, "alipayWap: " + info);

            // 必须异步调用
            Thread payThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    mPresenter.alipay(info, HandV3PayActivity.this);


                }
            });

            payThread.start();

        }


        @JavascriptInterface
        public void wxpay(String data) {
            Log.e(TAG, "wxpay: ");
        }

        @JavascriptInterface
        public void checkWx(int code, String orderId, String orderSn, String payAmount) {
            MultiLogUtil.e(TAG, "checkWx orderId: " + orderId);

            // Reports "支付失败" to the SDK callback whatever code and order values the page passes.
            HandV3Sdk.sCallback.onFail(2, "支付失败");

        }

        @JavascriptInterface
        public void unionPay(final String url) {
            MultiLogUtil.e(TAG, "unionPay: " + url);

            HandV3PayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // UnionPay's SDK opens its own screen; its outcome returns to onActivityResult
                    // as the pay_result extra.
                    UPPayAssistEx.startPay(HandV3PayActivity.this, null, null, url, "00");
                }
            });


        }

        @JavascriptInterface
        public void checkOrderForm(String data) {


            MultiLogUtil.e(TAG, "isOrder: " + data);

            // Keeps the latest order data from the page in the shared HandV3AppConfig.handPayOrder
            // field.
            HandV3AppConfig.handPayOrder = data;


        }

        @JavascriptInterface
        public void dialogClose() {
            MultiLogUtil.e(TAG, "dialogClose");
            // Same outcome as the back key: reports "取消支付" to the SDK callback, then closes the
            // activity.
            HandV3Sdk.sCallback.onFail(2, "取消支付");
            finish();
        }

        @JavascriptInterface
        public void okSetting(
        ) {
            MultiLogUtil.e(TAG, "okSetting: ");

            // Closes the activity without firing any SDK callback; okPay does the same.
            HandV3PayActivity.this.finish();
        }

        @JavascriptInterface
        public void okPay(
                int code
        ) {
            MultiLogUtil.e(TAG, "okPay: ");

            HandV3PayActivity.this.finish();
        }

        @JavascriptInterface
        public void balence(
                int code
        ) {
            Log.e(TAG, "balence: ");
        }


        //QQ钱包支付
        @JavascriptInterface
        public void qqPay(String appId,
                          String bargainorId,
                          String tokenId,
                          String nonce,
                          String sig
        ) {
        }

        @JavascriptInterface
        public void JumpMiniProgram(String userName,
                                    String path,
                                    int miniprogramType
        ) {
            Log.e(TAG, "JumpMiniProgram: 小程序");
            String wxId = AppUtil.getWxid(HandV3PayActivity.this);
            // With an empty Wechat app id, the launch is skipped and only a log line is written.
            if (!wxId.equals("")) {

                IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(HandV3PayActivity.this, wxId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;

                req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版


                // sendReq hands the mini program launch request to the Wechat app.
                mIWXAPI.sendReq(req);
            } else {

                MultiLogUtil.e(TAG, "JumpMiniProgram: getWxid is null");
            }


        }

        @JavascriptInterface
        public void alipayBelnelor(String mpayInfo) {
            Log.e(TAG, "alipayBelnelor: " + mpayInfo);


            FusedPayRequest fusedPayRequest = new FusedPayRequest();
            fusedPayRequest.setPlatform("7");
            // The page's mpayInfo string goes to the fused pay SDK unchanged.
            fusedPayRequest.setMpayInfo(mpayInfo);

            // 设置支付完成回调Activity路径ID
            fusedPayRequest.setCallbackSchemeId(BelnelorResultActivity.class.getName());
            // The API is created with the static mActivity rather than the outer instance.
            IFusedPayApi mApi = FusedPayApiFactory.createPayApi(mActivity);
            // When payment completes, the SDK opens BelnelorResultActivity, named by the class
            // name set above, which closes this activity through handPayClose.
            mApi.pay(fusedPayRequest);
        }


        @JavascriptInterface
        public void suningPay(String snOrderId) {

            Log.e(TAG, "suningPay: 小程序");
        }


    }


    /**
     * Opens a payment URL with ACTION_VIEW so an installed app can handle it; it is reached from
     * CommonWebViewClient for weixin and alipay schemes.
     */
    public void startWechatPay(String data) {


        boolean wxInstall = WxUtil.getIsWxInstall(mActivity);


        // Only weixin URLs are stopped when Wechat is missing; an alipay URL goes straight to
        // startActivity.
        if (!wxInstall && data.startsWith("weixin")) {
            Toast.makeText(mActivity, "请安装微信或者升级新版微信2", Toast.LENGTH_LONG).show();
            return;
        }


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(data));
        startActivity(intent);


    }


    public class CommonWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


            MultiLogUtil.e("==============", "shouldOverrideUrlLoading request : " + request);
            // The super implementation forwards the request's URL to the String overload below, so
            // both routes reach wechatPay.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            MultiLogUtil.e("==============", "shouldOverrideUrlLoading url : " + url);

            return wechatPay(url, view);
        }

        private boolean wechatPay(String url, WebView view) {
            if (url.startsWith("weixin") || url.startsWith("alipay")) {


                // 唤起微信
                startWechatPay(url);

                return true;

            } else {

                // 加入referer
                Map<String, String> extraHeaders = new HashMap<>();
                // The Referer is set to the Wechat H5 auth address for every other URL this client
                // intercepts.
                extraHeaders.put("Referer", PAY_WECHAT_H5_AUTH_URL);
                view.loadUrl(url, extraHeaders);
                return false;

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // The progress bar stays visible from page start until onPageFinished hides it.
            mWebViewPb.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebViewPb.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onDestroy() {
        if (mPayWebView != null) {
            // The page is blanked and its history cleared before destroy so the cashier page stops
            // running. The field is then nulled.
            mPayWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mPayWebView.clearHistory();

            mPayWebView.destroy();
            mPayWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key counts as a cancel: it reports "取消支付" and finishes. Other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            HandV3Sdk.sCallback.onFail(2, "取消支付");
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A result without data returns without reporting anything.
        if (data == null) {
            return;
        }
        /*银联支付*/
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            String msg = "支付成功！";
            Log.e("====", msg);
            HandV3Sdk.sCallback.onFail(2, msg);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            String msg = "支付失败！";
            Log.e("====", msg);
            HandV3Sdk.sCallback.onFail(2, "支付失败");
            finish();
        } else if (str.equalsIgnoreCase("cancel")) {
            String msg = "用户取消了支付";
            Log.e("====", msg);
            HandV3Sdk.sCallback.onFail(2, "取消支付");
        }


    }

    /**
     * Static so that result handlers without an instance can end the flow. It reports "支付失败"
     * through onFail and finishes mActivity if onCreate has run.
     */
    public static void handPayClose() {
        MultiLogUtil.e("====", "handPayClose");

        if (mActivity != null) {
            HandV3Sdk.sCallback.onFail(2, "支付失败");
            mActivity.finish();
        }

    }

}
