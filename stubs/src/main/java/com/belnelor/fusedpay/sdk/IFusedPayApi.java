/** Stand-in for the fused-pay SDK's IFusedPayApi (billing): pay entry point. Not the real library. */
package com.belnelor.fusedpay.sdk;

import com.belnelor.fusedpay.entity.FusedPayRequest;

public interface IFusedPayApi {
    void pay(FusedPayRequest request);
}
