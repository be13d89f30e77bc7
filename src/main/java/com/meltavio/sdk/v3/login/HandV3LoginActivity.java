package com.meltavio.sdk.v3.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.v3.utils.Utils;

/**
 * The login screen; "switch account" opens it with the show extra (200). Its fragments go into
 * the container hand_v3_login_container.
 */
public class HandV3LoginActivity extends FragmentActivity {

    private int mShowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getIdentifier("hand_v3_activity_login", "layout"));
        mShowType = getIntent().getIntExtra(Utils.getString(Utils.getIdentifier("hand_v3_handler_start_fragment_key_show", "string")), 0);
        LogUtil.e("HandV3LoginActivity show: " + mShowType);
    }
}
