/*
 * Sends the downloaders' HTTP requests and turns each JSON answer into a model class with Gson.
 * Each public method builds an OkHttp request and passes it to call. The Twitter, Snack Video and
 * TikTok-style methods send form POSTs. The three cookie methods send GETs that carry the given
 * cookie and a fixed User-Agent. Every request runs through the one OkHttpClient held by this
 * object, and getInstance hands out a single shared object.
 */
package com.dorlara.video.musicplayer.appcontent.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorlara.video.musicplayer.appcontent.model.TiktokModel;
import com.dorlara.video.musicplayer.appcontent.model.TwitterResponse;
import com.dorlara.video.musicplayer.appcontent.model.story.FullDetailModel;
import com.dorlara.video.musicplayer.appcontent.model.story.StoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloaders' API client: each call runs off the main thread and answers the caller's
 * observer on the main thread. The hosts the code does not name are settings: "tiktok.api.url"
 * (the TikTok/Moj/MX TakaTak video API) and "instagram.api.url" (the story endpoints).
 */
public class CommonClassForAPI {
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static CommonClassForAPI instance;
    /**
     * A single client, so all requests share its connection pool.
     */
    public final OkHttpClient client = new OkHttpClient();

    public static CommonClassForAPI getInstance(Context context) {
        if (instance == null) instance = new CommonClassForAPI();
        return instance;
    }

    /**
     * Read on every call, so changing the property affects the next request; the second argument
     * is returned only when the property is unset.
     */
    public static String tiktokApiUrl() {
        return System.getProperty("tiktok.api.url", "http://127.0.0.1/tiktok/api");
    }

    /**
     * Paths are appended to this value with no separator, so a value set here must end with "/".
     */
    public static String instagramApiUrl() {
        return System.getProperty("instagram.api.url", "https://i.instagram.com/api/v1/");
    }

    /**
     * The tweet id goes in the form field "id" of a POST to the given url.
     */
    public void callTwitterApi(DisposableObserver<TwitterResponse> observer, String url, String tweetId) {
        call(observer, new Request.Builder().url(url).post(new FormBody.Builder().add("id", tweetId).build()).build(), TwitterResponse.class);
    }

    /**
     * Sends the four values as form fields named shortKey, os, sig and client_key, in that order.
     */
    public void callSnackVideoData(DisposableObserver<JsonObject> observer, String url, String shortKey, String os, String sig, String clientKey) {
        FormBody body = new FormBody.Builder().add("shortKey", shortKey).add("os", os).add("sig", sig).add("client_key", clientKey).build();
        call(observer, new Request.Builder().url(url).post(body).build(), JsonObject.class);
    }

    /**
     * The url argument is not where the request goes: it is sent as the form field "url" to
     * tiktokApiUrl().
     */
    public void callTiktokVideo(DisposableObserver<TiktokModel> observer, String url) {
        call(observer, new Request.Builder().url(tiktokApiUrl()).post(new FormBody.Builder().add("url", url).build()).build(), TiktokModel.class);
    }

    /**
     * A GET to any url with the cookie attached; the answer stays a raw JsonObject.
     */
    public void callResult(DisposableObserver<JsonObject> observer, String url, String cookie) {
        call(observer, instagramRequest(url, cookie), JsonObject.class);
    }

    public void getStories(DisposableObserver<StoryModel> observer, String cookie) {
        call(observer, instagramRequest(instagramApiUrl() + "feed/reels_tray/", cookie), StoryModel.class);
    }

    /**
     * The userId is inserted unchanged, so "42" gives ".../users/42/full_detail_info/".
     */
    public void getFullDetailFeed(DisposableObserver<FullDetailModel> observer, String userId, String cookie) {
        call(observer, instagramRequest(instagramApiUrl() + "users/" + userId + "/full_detail_info/", cookie), FullDetailModel.class);
    }

    /**
     * With no method set, the builder makes a GET; header() replaces any earlier value of the same
     * name.
     */
    public static Request instagramRequest(String url, String cookie) {
        return new Request.Builder().url(url).header("Cookie", cookie)
                .header("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+").build();
    }

    /**
     * The observer gets one onNext followed by onComplete, or gets onError alone.
     */
    public <T> void call(DisposableObserver<T> observer, Request request, Class<T> type) {
        // main::post serves as the Executor, so observeOn runs the observer's callbacks on the
        // main looper.
        Handler main = new Handler(Looper.getMainLooper());
        Observable.fromCallable(() -> {
            // try-with-resources closes the response and its body after reading, and also when an
            // exception is thrown.
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status becomes an error instead of a parse: a 404 reaches onError as
                // "HTTP 404".
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // The body is read whole as a String, and a Gson parse exception also reaches
                // onError.
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post)).subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
