/** Stand-in for the fused-pay SDK's IFusedPayEventHandler (billing): result callback. Not the real library. */
package com.belnelor.fusedpay.sdk;

import com.belnelor.fusedpay.entity.FusedPayResult;

public interface IFusedPayEventHandler {
    void onResponse(FusedPayResult result);
}
