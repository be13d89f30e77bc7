/*
 * Runs the start-up notice chain described below from a getNotices request. The response's
 * isCoupons value is captured first so it is still at hand in the notice dialog's click callback.
 * isShowCallBack then decides whether the coupon step runs or the chain ends at once. A network
 * failure skips both dialogs and reports success, so the caller hears back in that case. The
 * notice and coupon checks each compare their own stored AppUtil date value with today's.
 */
package com.meltavio.sdk.v3.nontice;

import android.app.Activity;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.api.CommonApi;
import com.meltavio.sdk.v3.bean.result.ResultNoticeParamsBody;
import com.meltavio.sdk.v3.library.network.CommonNetworkApi;
import com.meltavio.sdk.v3.library.network.beans.BaseResponse;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.RequestMapUtils;

import java.util.HashMap;

/**
 * Chain: the notice dialog (if isAct is 1 and not yet shown for the current date value), then the
 * coupon dialog (if isCoupons is 1 and not yet shown), then noticeCallBack.onSuccess(0, "").
 */
public class HandNoticeInit {

    private static final String TAG = "======";
    /**
     * Both flags mean on only when equal to 1; any other value, such as 0, skips that dialog.
     */
    private static final int ISACT = 1;
    private static final int ISCOUPON = 1;

    public static void init(final Activity mCurrentActivity, final ICallBack<String> noticeCallBack) {

        HashMap<String, String> map = RequestMapUtils.getInstance()
                .queryNotice();

        CommonNetworkApi.getService(CommonApi.class)
                .getNotices(map)
                .compose(CommonNetworkApi.getInstance().applySchedulers(new BaseObserver<BaseResponse<ResultNoticeParamsBody>>() {
                    @Override
                    public void onSuccess(final BaseResponse<ResultNoticeParamsBody> noticeResponse) {
                        MultiLogUtil.e(TAG, "HandNoticeInit onSuccess: " + noticeResponse.data.toString());
                        // Read before any dialog is shown so the listener below can pass it on
                        // later.
                        final int serverCoupon = noticeResponse.data.getIsCoupons();
                        if (noticeResponse.data.getIsAct() == ISACT) {
                            int cacheTime = AppUtil.getDataTime(mCurrentActivity);
                            int mCurrenTime = AppUtil.getThisDataTime();
                            MultiLogUtil.e("====", "判断是否要提示cacheTime: " + cacheTime + "\n " + mCurrenTime);

                            // Example: stored 5 and today 6 shows the notice first, while stored 6
                            // and today 6 goes straight to the coupon step.
                            if (cacheTime != mCurrenTime) {
                                final HandV3NoticeDialog noticeDialog = new HandV3NoticeDialog(mCurrentActivity);
                                noticeDialog.show();
                                // The chain continues only through onSuccess. onFail is empty, so
                                // that path never reaches noticeCallBack.
                                noticeDialog.setListener(new ICallBack<String>() {
                                    @Override
                                    public void onSuccess(int type, String s) {
                                        isShowCallBack(mCurrentActivity, serverCoupon, noticeCallBack);
                                    }

                                    @Override
                                    public void onFail(int type, String failMsg) {

                                    }
                                });
                            } else {
                                //显示优惠券
                                isShowCallBack(mCurrentActivity, serverCoupon, noticeCallBack);
                            }
                        } else {
                            isShowCallBack(mCurrentActivity, serverCoupon, noticeCallBack);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        MultiLogUtil.e(TAG, "HandNoticeInit: " + e.getMessage());
                        // A failure ends the chain as a success so the caller is not held up by
                        // the notice service.
                        noticeCallBack.onSuccess(0, "");
                    }
                }));
    }

    /**
     * Ends the chain when coupons are off; otherwise showCoupons calls noticeCallBack once the
     * coupon dialog is clicked through or was already shown.
     */
    private static void isShowCallBack(Activity activity, int isCoupons, final ICallBack<String> noticeCallBack) {
        if (isCoupons != ISCOUPON) { //0 直接调用
            noticeCallBack.onSuccess(0, "");
        } else {
            showCoupons(activity, isCoupons, noticeCallBack);
        }
    }

    /**
     * Public entry point. When isCoupons is not 1 it does nothing, including never calling
     * noticeCallBack.
     */
    public static void showCoupons(Activity activity, int isCoupons, final ICallBack<String> noticeCallBack) {
        if (isCoupons == ISCOUPON) {
            // Uses its own stored coupon date, separate from the notice date, so each dialog is
            // limited independently.
            final int cacheCouponData = AppUtil.getCouponData(activity);
            final int mCurrenData = AppUtil.getThisDataTime();
            MultiLogUtil.e("====", "判断是否要提示cacheCouponData: " + cacheCouponData + "\n " + mCurrenData);

            if (cacheCouponData != mCurrenData) {
                HandV3CouponsDialog couponsDialog = new HandV3CouponsDialog(activity);
                couponsDialog.show();
                couponsDialog.setListener(new ICallBack<String>() {
                    @Override
                    public void onSuccess(int type, String s) {
                        // Only a success click moves the chain on; the dialog's onFail does
                        // nothing.
                        noticeCallBack.onSuccess(0, "");
                    }

                    @Override
                    public void onFail(int type, String failMsg) {

                    }
                });
            } else {
                // already shown today: continue without the dialog
                noticeCallBack.onSuccess(0, "");
            }
        }
    }
}
