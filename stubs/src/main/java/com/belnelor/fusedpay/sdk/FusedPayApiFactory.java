/** Stand-in for the fused-pay SDK's FusedPayApiFactory (billing): pay() answers "unpaid" by starting the callback activity. Not the real library. */
package com.belnelor.fusedpay.sdk;

import android.app.Activity;
import android.content.Intent;
import com.belnelor.fusedpay.entity.FusedPayRequest;

public class FusedPayApiFactory {
    public static IFusedPayApi createPayApi(final Activity activity) {
        return new IFusedPayApi() {
            @Override
            public void pay(FusedPayRequest request) {
                Intent intent = new Intent().setClassName(activity, request.getCallbackSchemeId());
                intent.putExtra("resultCode", "-1");
                intent.putExtra("resultMsg", "stand-in: not paid");
                activity.startActivity(intent);
            }
        };
    }
}
