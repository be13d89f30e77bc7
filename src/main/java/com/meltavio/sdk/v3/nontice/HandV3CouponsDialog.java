package com.meltavio.sdk.v3.nontice;

import android.app.Activity;
import android.os.Bundle;

import com.meltavio.sdk.library.utils.AppUtil;

/**
 * The coupon dialog: like the notice dialog, and it records its own date value when shown.
 */
public class HandV3CouponsDialog extends HandV3NoticeDialog {

    public HandV3CouponsDialog(Activity activity) {
        super(activity, "hand_v3_dialog_coupons");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.setCouponData(activity, AppUtil.getThisDataTime());
    }
}
