package com.meltavio.sdk.v3.library.network;

import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.library.network.observer.BaseObserver;
import com.meltavio.sdk.v3.utils.Utils;
import com.sx.http.okhttp3.OkHttpClient;
import com.sx.http.retrofit2.Retrofit;
import com.sx.http.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sx.http.retrofit2.converter.gson.GsonConverterFactory;
import com.sx.rxjava.Observable;
import com.sx.rxjava.ObservableSource;
import com.sx.rxjava.ObservableTransformer;
import com.sx.rxjava.android.schedulers.AndroidSchedulers;
import com.sx.rxjava.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Retrofit client of the SDK's server. The base URL is the game's setting (AppUtil.getBaseUrl).
 */
public class CommonNetworkApi {

    private static final CommonNetworkApi sInstance = new CommonNetworkApi();
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static CommonNetworkApi getInstance() {
        return sInstance;
    }

    public static <T> T getService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(AppUtil.getBaseUrl(Utils.getContext()))
                .client(sClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Callers subscribe nothing after compose, so the transformer subscribes the observer itself:
     * the request runs on an IO thread and the result comes back on the main thread.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final BaseObserver<T> observer) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observable.subscribe(observer);
                return observable;
            }
        };
    }
}
