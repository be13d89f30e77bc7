/*
 * Shows a dialog in the MyDialog style with a layout chosen by name, and subclasses pass their own
 * layout name. Every such layout needs a view with the id hand_v3_dialog_content, because onCreate
 * looks it up and setListener makes it the click target.
 */
package com.meltavio.sdk.v3.nontice;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.Utils;

/**
 * The notice dialog of HandNoticeInit. A click on its content reports onSuccess(0, null) and
 * dismisses.
 */
public class HandV3NoticeDialog extends Dialog {

    protected final Activity activity;
    private final int layoutResID;
    private View content;

    public HandV3NoticeDialog(Activity activity) {
        this(activity, "hand_v3_dialog_notice");
    }

    /**
     * Package-private, so only classes in this package can choose another layout. Both resource
     * ids are resolved by name here, at construction time.
     */
    HandV3NoticeDialog(Activity activity, String layoutName) {
        super(activity, Utils.getIdentifier("MyDialog", "style"));
        this.activity = activity;
        this.layoutResID = Utils.getIdentifier(layoutName, "layout");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Outside touches don't close the dialog. Back still does, because the dialog stays
        // cancelable, and in that case the callback is never called.
        setCanceledOnTouchOutside(false);
        content = findViewById(Utils.getIdentifier("hand_v3_dialog_content", "id"));
    }

    /**
     * content is found in onCreate, so call this after show().
     */
    public void setListener(final ICallBack<String> callBack) {
        // If the layout has no view with that id, content is null and this line throws.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSuccess(0, null);
                dismiss();
            }
        });
    }
}
