/*
 * Shows the notice image from the address in HandV3AppConfig.Notice_Content, in a centered dialog
 * three fifths of the screen wide that closes on an outside touch. Its views are built in
 * onCreate, which Dialog runs on the first show, so setListener works only after show. A click on
 * the image reports success to the listener and dismisses the dialog.
 */
package com.meltavio.sdk.v3.nontice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.Utils;

import java.io.InputStream;
import java.net.URL;

public class HandV3NewNoticeDialog extends Dialog {

    private ImageView noticeContent;
    /**
     * Must be an Activity, since onCreate and runUI cast it to reach the window manager and the UI
     * thread.
     */
    private Context context;
    private final int layoutResID;

    public HandV3NewNoticeDialog(Context context) {
        // The theme and layout are looked up by resource name at run time through
        // Utils.getIdentifier.
        super(context, Utils.getIdentifier("MyDialog", "style"));
        this.context = context;
        this.layoutResID = Utils.getIdentifier("hand_v3_notice_show", "layout");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a display 1080 pixels wide gives a dialog 648 pixels wide, while the height
        // stays as the layout sets it.
        lp.width = display.getWidth() * 3 / 5;//设置宽度
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        noticeContent = findViewById(Utils.getIdentifier("notice_content_image", "id"));

        Glide.with(context)
                .load(HandV3AppConfig.Notice_Content)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(noticeContent);
    }

    /**
     * Posts the change to the UI thread, so this can be called from another thread once the dialog
     * has been created.
     */
    void setAwardImage(final Drawable drawable) {
        runUI(new Runnable() {
            @Override
            public void run() {
                noticeContent.setImageDrawable(drawable);
            }
        });
    }

    private void runUI(Runnable runnable) {
        ((Activity) context).runOnUiThread(runnable);
    }

    private Drawable loadImageFromWebOperations(String url) {
        try {
            // Reads the URL's content on the calling thread and decodes it; any error is printed
            // and yields null.
            InputStream is = (InputStream) new URL(url).getContent();
            return Drawable.createFromStream(is, "hwby_coupon.png");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exc=" + e);
            return null;
        }
    }

    public void setListener(final ICallBack<String> callBack) {
        noticeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type 0 and a null string, then dismisses the dialog.
                callBack.onSuccess(0, null);
                dismiss();
            }
        });
    }


}
