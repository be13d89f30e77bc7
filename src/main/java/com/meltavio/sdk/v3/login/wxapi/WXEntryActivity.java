/*
 * Receives WeChat SDK callbacks for this app. onCreate hands the launching intent to an IWXAPI,
 * which calls back onResp. A mini-program launch response closes this screen and the pay screen.
 * Any other response is read as a login authorization: on success its code goes to the presenter,
 * while cancel or refusal reports failure through HandV3Sdk.sCallback and finishes. showDialog
 * shows a logging-in dialog that later closes itself and this activity unless the user switches
 * account. The dialog, the current activity and isCancel are static so the static main-thread
 * handler can reach them.
 */
package com.meltavio.sdk.v3.login.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.login.HandV3LoginActivity;
import com.meltavio.sdk.v3.pay.HandV3PayActivity;
import com.meltavio.sdk.v3.upvsersion.UserApkVersion;
import com.meltavio.sdk.v3.utils.Utils;
import com.meltavio.sdk.v3.view.HandV3LoggingInDialog;
import com.sx.rxjava.Observable;
import com.sx.rxjava.android.schedulers.AndroidSchedulers;
import com.sx.rxjava.disposables.Disposable;
import com.sx.rxjava.functions.Consumer;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

public class WXEntryActivity extends Activity implements WxLogin.View, IWXAPIEventHandler {

    private IWXAPI api;
    private WxLogin.Presenter mPresenter;
    private static final String TAG = "====";
    /**
     * Set in onCreate; the static handler and the timer finish whichever instance was created
     * last.
     */
    private static WXEntryActivity mActivity;
    private static HandV3LoggingInDialog mDialog;
    /**
     * Set to true when the user picks switch account, which stops both delayed close paths from
     * dismissing or finishing anything.
     */
    private static boolean isCancel = false;
    /**
     * Carried in arg1, not what, so the message's what stays 0 and onDestroy can remove it by what
     * 0 and obj this.
     */
    private static final int MESSAGE_CODE = 614;
    private Disposable mCloseTimer;

    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == MESSAGE_CODE) {
                if (!isCancel) {
                    mDialog.dismiss();
                    mActivity.finish();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void showDialog(String username) {
        mDialog = new HandV3LoggingInDialog(WXEntryActivity.this);
        mDialog.show();
        mDialog.setListener(new HandV3LoggingInDialog.OnSwitchAccountListener() {
            @Override
            public void onClick(HandV3LoggingInDialog loggingInDialog) {
                Log.e("==============", "wx onClick: 切换账号");
                // Switch account: closes the dialog, flags the change in HandV3AppConfig and opens
                // the login screen, while isCancel keeps the pending closes from finishing this
                // activity.
                mDialog.dismiss();
                HandV3AppConfig.sIsChangeAccount = true;
                startLogin(WXEntryActivity.this);
                isCancel = true;
            }
        });
        // Reset here so a dialog shown after an earlier switch can close itself again.
        isCancel = false;
        mDialog.setAccount(username);
        Message msg = Message.obtain();
        msg.arg1 = MESSAGE_CODE;
        msg.obj = this;
        // The delay in milliseconds comes from the integer resource
        // hand_v3_delayed_login_duration, and obj is this activity so onDestroy can drop exactly
        // this message.
        mHandler.sendMessageDelayed(msg, Utils.getInt(Utils.getIdentifier("hand_v3_delayed_login_duration", "integer")));
        // This second close path fires after two seconds and checks isCancel too.
        mCloseTimer = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isCancel) {
                            mDialog.dismiss();
                            mActivity.finish();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = Utils.getIdentifier("hand_v3_activity_wxentry", "layout");
        setContentView(layoutResID);
        mActivity = this;
        // handleIntent parses the launching intent and calls onReq or onResp on this activity;
        // false means it held no WeChat message, so the screen closes.
        api = WXAPIFactory.createWXAPI(this, AppUtil.getWxid(this), false);
        try {
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        // Creates the presenter; mPresenter is only ever assigned in setPresenter, and
        // handIntent's success branch calls it.
        new WxLoginPresenter(this, new WxLoginModel());
    }

    private void handIntent(Intent intent) {
        // Rebuilds the auth response from the raw intent extras rather than from the BaseResp
        // passed to onResp.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        Log.e(TAG, "WXEntryActivity ErrCode" + resp.errCode);
        // 用户同意
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Success: the temporary code plus the app id and key go to the presenter to carry on
            // the login, and the activity stays open here.
            mPresenter.wxLogin(AppUtil.getWxid(Utils.getContext()), AppUtil.getWxKey(Utils.getContext()), resp.code, "");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            UserApkVersion.gameLogNew("step4", "点击微信登录失败:取消登录");

            callbackLoginFail("取消登陆");
            // 用户取消
            finish();
        } else {
            UserApkVersion.gameLogNew("step4", "点击微信登录失败:拒绝授权");
            callbackLoginFail("登录失败");
            // 用户拒绝授权
            finish();
        }
    }

    @Override
    public void setPresenter(WxLogin.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Its extMsg is only logged before this screen and the pay screen close.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            Log.e("=====", "小程序==" + extraData);
            finish();
            HandV3PayActivity.handPayClose();
        } else {
            Log.e("=====", "不是小程序==");
            // Every other response type is handled as a login result.
            init();
            handIntent(getIntent());
        }
    }

    private void callbackLoginFail(String msg) {
        // Failure code is 1 for both cancel and refusal; only the message differs.
        HandV3Sdk.sCallback.onFail(1, msg);
    }

    @Override
    public void finishActivity() {
        Log.e(TAG, "WXEntryActivity finishActivity");
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void startLogin(Activity activity) {
        Intent intent = new Intent(activity, HandV3LoginActivity.class);
        // Passes 200 under the key named by the string resource
        // hand_v3_handler_start_fragment_key_show.
        intent.putExtra(Utils.getString(Utils.getIdentifier("hand_v3_handler_start_fragment_key_show", "string")), 200);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Neither close path may act after this activity is gone.
        mHandler.removeMessages(0, this);
        if (mCloseTimer != null) {
            mCloseTimer.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
