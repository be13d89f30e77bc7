package com.meltavio.sdk.v3.common;

import android.os.Bundle;

import com.meltavio.sdk.v3.result.ICallBack;

public class HandV3Sdk {
    /**
     * The game's callback; type 1 is login, 2 is pay.
     */
    public static ICallBack<Bundle> sCallback;
}
