/*
 * A pay-parameter body whose seven fields are all Strings, so a numeric amount of 6 goes in as
 * "6". sign is stored as given; this class computes nothing.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestGetPayParamsBody extends BaseRequest {
    private String sid;
    private String money;
    /**
     * noLogin is text here, unlike HandPayInfo's int.
     */
    private String noLogin;
    private String proName;
    private String payType;
    private String object;
    private String sign;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNoLogin(String noLogin) {
        this.noLogin = noLogin;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
