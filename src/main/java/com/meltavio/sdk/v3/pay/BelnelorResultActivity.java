/*
 * Activity that the fused pay SDK opens once an alipayBelnelor payment completes; it closes the
 * pay activity through handPayClose and finishes at once.
 */
package com.meltavio.sdk.v3.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.sdk.library.utils.LogUtil;
import com.belnelor.fusedpay.entity.FusedPayResult;
import com.belnelor.fusedpay.sdk.IFusedPayEventHandler;

public class BelnelorResultActivity extends Activity implements IFusedPayEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("BelnelorResultActivity：onCreate");
        HandV3PayActivity.handPayClose();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent reflects the latest relaunch rather than the
        // first one.
        setIntent(intent);
    }

    /**
     * 支付回调结果
     */
    @Override
    public void onResponse(FusedPayResult result) {
        LogUtil.e("支付结果：" + result);
    }
}
