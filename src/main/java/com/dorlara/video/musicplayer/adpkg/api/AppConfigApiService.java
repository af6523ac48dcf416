/*
 * Builds two Retrofit clients on the same base URL and hands out unexecuted Call objects for the
 * app config and location endpoints. The constructor gives LocateApi an OkHttp client that only
 * logs. AppConfigApi gets a second client that runs CustomInterceptor before the same logging
 * interceptor. Both clients use a fresh Gson converter and the RxJava2 call adapter. Each getter
 * reads its field once and returns null if the proxy is missing, so callers must null-check the
 * result and then execute or enqueue the Call themselves.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

import interceptor.CustomInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppConfigApiService {
    private AppConfigApi appConfigApi;
    private final String baseUrl;
    private LocateApi locateApi;

    public AppConfigApiService(String baseUrl) {
        this.baseUrl = baseUrl;
        CustomInterceptor bridgeInterceptor = new CustomInterceptor();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, such as method, URL, status and
        // duration, and omits headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The location client only logs; the app config client also runs the custom interceptor
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        builder2.addConverterFactory(gsonConverterFactory);
        RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        builder2.addCallAdapterFactory(rxJavaCallAdapterFactory);
        builder2.client(okHttpClient);
        // LocateApi's GET annotations hold absolute URLs, which Retrofit uses in place of the base
        // URL, so baseUrl in practice only steers the AppConfigApi calls.
        this.locateApi = builder2.build().create(LocateApi.class);
        OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added. CustomInterceptor therefore
        // sees each request first, and the logger records the request as it looks after
        // CustomInterceptor has run.
        builder3.addInterceptor(bridgeInterceptor);
        builder3.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient2 = builder3.build();
        Retrofit.Builder builder4 = new Retrofit.Builder();
        builder4.baseUrl(baseUrl);
        Gson gson2 = new Gson();
        GsonConverterFactory gsonConverterFactory2 = GsonConverterFactory.create(gson2);
        builder4.addConverterFactory(gsonConverterFactory2);
        RxJava2CallAdapterFactory rxJavaCallAdapterFactory2 = RxJava2CallAdapterFactory.create();
        builder4.addCallAdapterFactory(rxJavaCallAdapterFactory2);
        builder4.client(okHttpClient2);
        this.appConfigApi = builder4.build().create(AppConfigApi.class);
    }

    /**
     * The package name becomes the pkg_name query parameter of the POST; nothing is sent until the
     * returned Call is executed or enqueued.
     */
    public final Call<ListModel> getApp(String packageName) {
        AppConfigApi appConfigApi = this.appConfigApi;
        if (appConfigApi == null) {
            return null;
        }
        return appConfigApi.getApp(packageName);
    }

    public final Call<IpResModel> getPublicIp() {
        LocateApi locateApi = this.locateApi;
        if (locateApi == null) {
            return null;
        }
        return locateApi.getPublicIp();
    }

    /**
     * The ip string is substituted into the {ip} path segment of the location URL; an empty string
     * leaves no address in that segment.
     */
    public final Call<LoResModel> getLocation(String ip) {
        LocateApi locateApi = this.locateApi;
        if (locateApi == null) {
            return null;
        }
        return locateApi.getLocation(ip);
    }

    public final Call<List<LocalAdModel>> getSponsoredApps(String packageName) {
        AppConfigApi appConfigApi = this.appConfigApi;
        if (appConfigApi == null) {
            return null;
        }
        return appConfigApi.getSponsoredApps(packageName);
    }
}
