/*
 * A "logging in" dialog whose views are found only in onCreate. setAccount and setListener
 * therefore work only after show() has created the dialog; before that, mAccount and mSwitch are
 * null and both methods throw.
 */
package com.meltavio.sdk.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltavio.sdk.v3.utils.Utils;

/**
 * "Logging in" dialog with the account name and a switch-account button.
 */
public class HandV3LoggingInDialog extends Dialog {

    private TextView mAccount;
    private View mSwitch;

    public HandV3LoggingInDialog(Activity activity) {
        super(activity, Utils.getIdentifier("MyDialog", "style"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getIdentifier("hand_v3_dialog_logging_in", "layout"));
        // Outside touches are ignored. Back still closes the dialog, because it stays cancelable.
        setCanceledOnTouchOutside(false);
        mAccount = findViewById(Utils.getIdentifier("hand_v3_logging_in_account", "id"));
        mSwitch = findViewById(Utils.getIdentifier("hand_v3_logging_in_switch", "id"));
    }

    public void setAccount(String account) {
        mAccount.setText(account);
    }

    public void setListener(final OnSwitchAccountListener listener) {
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the dialog itself. The click does not dismiss it, so the
                // listener has to do that if it should close.
                listener.onClick(HandV3LoggingInDialog.this);
            }
        });
    }

    public interface OnSwitchAccountListener {
        void onClick(HandV3LoggingInDialog loggingInDialog);
    }
}
