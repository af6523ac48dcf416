package com.dorlara.video.musicplayer.adpkg.api;

import com.google.gson.Gson;

import java.util.List;

import logging.LoggingInterceptor;

import interceptor.CustomInterceptor;

import httpclient.HttpClient;

import rest.ApiCall;
import rest.Retrofit;

import adapter.DefaultCallAdapterFactory;

import converter.JsonConverterFactory;

/**
 * Wraps two REST clients built on the same base URL. Each getter returns null when its client is
 * not set, so callers must check the result before calling it.
 */
public final class AppConfigApiService {
    private AppConfigApi appConfigApi;
    private final String baseUrl;
    private LocateApi locateApi;

    public AppConfigApiService(String str) {
        this.baseUrl = str;
        CustomInterceptor bridgeInterceptor = new CustomInterceptor();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(null, 1, null);
        loggingInterceptor.level = 1;
        // The location client only logs; the app config client also runs the custom interceptor
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.interceptors.add(loggingInterceptor);
        HttpClient okHttpClient = new HttpClient(builder);
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(str);
        Gson gson = new Gson();
        JsonConverterFactory gsonConverterFactory = new JsonConverterFactory(gson);
        builder2.converterFactories.add(gsonConverterFactory);
        DefaultCallAdapterFactory rxJavaCallAdapterFactory = new DefaultCallAdapterFactory();
        builder2.callAdapterFactories.add(rxJavaCallAdapterFactory);
        builder2.client = okHttpClient;
        // LocateApi declares absolute URLs, so the base URL set above does not change where its
        // requests go.
        this.locateApi = builder2.build().create(LocateApi.class);
        HttpClient.Builder builder3 = new HttpClient.Builder();
        builder3.interceptors.add(bridgeInterceptor);
        // This is the same logging interceptor instance the location client uses, so changing its
        // level affects both clients.
        builder3.interceptors.add(loggingInterceptor);
        HttpClient okHttpClient2 = new HttpClient(builder3);
        Retrofit.Builder builder4 = new Retrofit.Builder();
        builder4.baseUrl(str);
        Gson gson2 = new Gson();
        JsonConverterFactory gsonConverterFactory2 = new JsonConverterFactory(gson2);
        builder4.converterFactories.add(gsonConverterFactory2);
        DefaultCallAdapterFactory rxJavaCallAdapterFactory2 = new DefaultCallAdapterFactory();
        builder4.callAdapterFactories.add(rxJavaCallAdapterFactory2);
        builder4.client = okHttpClient2;
        // Each client gets its own Gson and adapter factory. The two clients share only the
        // logging interceptor.
        this.appConfigApi = builder4.build().create(AppConfigApi.class);
    }

    public final ApiCall<ListModel> getApp(String str) {
        AppConfigApi appConfigApi = this.appConfigApi;
        if (appConfigApi == null) {
            return null;
        }
        return appConfigApi.getApp(str);
    }

    public final ApiCall<IpResModel> getI() {
        LocateApi locateApi = this.locateApi;
        if (locateApi == null) {
            return null;
        }
        return locateApi.getI();
    }

    public final ApiCall<LoResModel> getQ(String str) {
        LocateApi locateApi = this.locateApi;
        if (locateApi == null) {
            return null;
        }
        return locateApi.getQ(str);
    }

    public final ApiCall<List<LocalAdModel>> getSponsoredApps(String str) {
        AppConfigApi appConfigApi = this.appConfigApi;
        if (appConfigApi == null) {
            return null;
        }
        return appConfigApi.getSponsoredApps(str);
    }
}
