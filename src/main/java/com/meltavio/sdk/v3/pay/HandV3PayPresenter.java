/*
 * Runs Alipay payments for the pay view. alipay blocks inside PayTask.payV2, so the activity calls
 * it from a worker thread. The result map is posted to a main-looper Handler, which checks it with
 * AliPayCheckResultUtils. It then hands "1" or "-1" to the view for the page script.
 */
package com.meltavio.sdk.v3.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.Map;

public class HandV3PayPresenter implements HandV3Pay.Presenter{

    private final int SDK_PAY_FLAG = 1;


    private HandV3Pay.View mView;

    private HandV3Pay.Model mModel;
    /**
     * The Handler is bound to the main looper so that aliPayCallback, which touches the WebView,
     * runs on the UI thread although alipay ran on a background thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    boolean result = AliPayCheckResultUtils.checkAliPayResult((Map<String, String>) msg.obj);
                    mView.aliPayCallback(result ? "1":"-1");
                    break;
                }
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };



    public HandV3PayPresenter(HandV3Pay.View view, HandV3Pay.Model model) {

        this.mView = view;
        this.mModel = model;

        // Registers with the view; this is how the activity obtains mPresenter for its bridge
        // methods.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }




    @Override
    public void alipay(String info, Activity activity) {

        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(info, true);
        LogUtil.i("msp", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // Posts the map to the main thread instead of calling the view directly from the worker
        // thread.
        mHandler.sendMessage(msg);
    }
}
