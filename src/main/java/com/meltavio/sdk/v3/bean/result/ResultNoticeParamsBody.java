/*
 * Two int flags set by Gson, where a missing key leaves 0; toString prints both values.
 */
package com.meltavio.sdk.v3.bean.result;

public class ResultNoticeParamsBody {
    private int isAct;
    private int isCoupons;

    public int getIsAct() {
        return isAct;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    @Override
    public String toString() {
        return "ResultNoticeParamsBody{isAct=" + isAct + ", isCoupons=" + isCoupons + "}";
    }
}
