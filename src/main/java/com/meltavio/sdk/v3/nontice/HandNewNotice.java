/*
 * Fetches the app's notice by app id, keeps its image address in HandV3AppConfig.Notice_Content
 * and preloads that image with Glide. When the stored date value differs from today's, a
 * HandV3NewNoticeDialog is scheduled three seconds later and today's value is stored at once, so a
 * later call with the same date value skips it. noticeCallBack.onSuccess(0, "") is called on
 * success and on failure alike, without waiting for the dialog.
 */
package com.meltavio.sdk.v3.nontice;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.api.CommonApi;
import com.meltavio.sdk.v3.base.BaseLogApiResponse;
import com.meltavio.sdk.v3.bean.result.ResultNoticeAppIdParamsBody;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.library.network.CommonNetworkApi;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.RequestMapUtils;
import com.sx.rxjava.Observable;
import com.sx.rxjava.android.schedulers.AndroidSchedulers;
import com.sx.rxjava.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HandNewNotice {

    private static final String TAG = "======";

    public static void initNotice(final Activity mActivity, final ICallBack<String> noticeCallBack) {
        CommonNetworkApi.getService(CommonApi.class)
                .findByAppId(RequestMapUtils.getInstance().newQueryNotice())
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseLogApiResponse<ResultNoticeAppIdParamsBody>>() {
                    @Override
                    public void onSuccess(final BaseLogApiResponse<ResultNoticeAppIdParamsBody> result) {
                        MultiLogUtil.e(TAG, "HandNewNotice onSuccess: " + result.errCode);
                        // Notice_Content is static, and HandV3NewNoticeDialog reads it when the
                        // dialog is created, so it has to be set before the dialog shows.
                        HandV3AppConfig.Notice_Content = result.data.getContent();

                        if (!TextUtils.isEmpty(HandV3AppConfig.Notice_Content)) {
                            //提前加载
                            Glide.with(mActivity).load(HandV3AppConfig.Notice_Content).preload();

                            // Both are ints from AppUtil and are compared only for equality; for
                            // example, a stored 5 against today's 6 schedules the dialog, and 6
                            // against 6 does not.
                            int cacheTime = AppUtil.getDataTime(mActivity);
                            int mCurrenTime = AppUtil.getThisDataTime();
                            MultiLogUtil.e("====", "日期: " + cacheTime + "== " + mCurrenTime);
                            if (cacheTime != mCurrenTime) {
                                // Shows the dialog three seconds later on the main thread,
                                // unless mActivity has been left by then.
                                Observable.timer(3, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                                                    return;
                                                }
                                                final HandV3NewNoticeDialog noticeDialog = new HandV3NewNoticeDialog(mActivity);
                                                noticeDialog.show();
                                                // The click callback does nothing; the dialog
                                                // dismisses itself after calling it.
                                                noticeDialog.setListener(new ICallBack<String>() {
                                                    @Override
                                                    public void onSuccess(int type, String s) {
                                                    }

                                                    @Override
                                                    public void onFail(int type, String failMsg) {

                                                    }
                                                });
                                            }
                                        });
                                // Stored when the dialog is scheduled, not when it shows, so a
                                // dialog skipped by the finishing check still counts for that date
                                // value.
                                AppUtil.setDataTime(mActivity, AppUtil.getThisDataTime());
                            }


                        }
                        // The caller carries on at once; a notice due shows by itself later.
                        noticeCallBack.onSuccess(0, "");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        MultiLogUtil.e(TAG, "HandNewNotice: " + e.getMessage());
                        // A failure reports success too, so the caller can carry on.
                        noticeCallBack.onSuccess(0, "");
                    }
                }));
    }
}
