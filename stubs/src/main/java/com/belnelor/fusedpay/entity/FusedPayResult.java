/** Stand-in for the fused-pay SDK's FusedPayResult (billing): result code and message. Not the real library. */
package com.belnelor.fusedpay.entity;

public class FusedPayResult {
    private final String resultCode;
    private final String resultMsg;

    public FusedPayResult(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() { return resultCode; }
    public String getResultMsg() { return resultMsg; }

    @Override
    public String toString() {
        return "FusedPayResult{resultCode=" + resultCode + ", resultMsg=" + resultMsg + "}";
    }
}
