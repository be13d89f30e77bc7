/** Stand-in for the fused-pay SDK's FusedPayRequest (billing): plain request holder. Not the real library. */
package com.belnelor.fusedpay.entity;

public class FusedPayRequest {
    private String platform;
    private String mpayInfo;
    private String callbackSchemeId;

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }

    public String getMpayInfo() { return mpayInfo; }
    public void setMpayInfo(String mpayInfo) { this.mpayInfo = mpayInfo; }

    public String getCallbackSchemeId() { return callbackSchemeId; }
    public void setCallbackSchemeId(String callbackSchemeId) { this.callbackSchemeId = callbackSchemeId; }
}
