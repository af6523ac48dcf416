/*
 * Handles two kinds of SnackVideo link. For a snackvideo host, onDownloadClick fetches the page,
 * and onPage pulls the embedded initial-state JSON and takes its shortUrl. For an sck.io host, the
 * link goes straight to fetchSnackVideoApi. fetchSnackVideoApi takes the short key from the link's
 * path, builds fixed query parameters, signs them and asks the share API, whose answer gives the
 * first main video URL to download.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.dorlara.video.musicplayer.CPU;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.handlers.SnackVideoDownloadClick;
import app.ui.handlers.SnackVideoPasteClick;
import app.ui.handlers.SnackVideoOpenAppClick;
import io.reactivex.observers.DisposableObserver;

/**
 * Takes a SnackVideo link: a snackvideo page gives its short link, an sck.io short link goes to
 * the signed share API, whose answer names the video to download.
 */
public class SnackVideoActivity extends SiteActivity {
    @Override
    public final String marker() {
        return "snackvideo";
    }

    /** Its sck.io short links too. */
    @Override
    public final boolean accepts(String text) {
        // The sck.io short links do not contain the marker, so without this they would never be
        // pasted.
        return super.accepts(text) || text.contains("sck.io");
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new SnackVideoDownloadClick(this));
        pasteButton.setOnClickListener(new SnackVideoPasteClick(this));
        openAppLayout.setOnClickListener(new SnackVideoOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_snackvideo);
        appNameView.setText(getResources().getString(R.string.snackvideo_name));
    }

    public final void onDownloadClick(View view) {
        // An empty host part matches every host, so this only runs the empty-text, URL-pattern and
        // URL-parse checks.
        if (!checkUrl("")) {
            return;
        }
        try {
            String host = new URL(urlInput.getText().toString()).getHost();
            // The host decides the route. Page links go to the page fetch, and short links skip
            // it.
            if (host.contains("snackvideo")) {
                fetchPage();
            } else if (host.contains("sck.io")) {
                fetchSnackVideoApi(urlInput.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            // Errors thrown by fetchSnackVideoApi, such as a bad URI, end up here and are only
            // printed.
            e.printStackTrace();
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("com.kwai.bulldog");
    }

    /** The first script holding window.__INITIAL_STATE__ gives the short link. */
    @Override
    public final void onPage(Document document) throws Exception {
        String dataValue = "";
        for (Element script : document.select("script")) {
            String body = script.data();
            // Only the first script that holds the state marker is used.
            if (body.contains("window.__INITIAL_STATE__")) {
                // Takes the text from the first "{" to just before the first "};" and adds the
                // closing brace again: "x={\"a\":1};" gives "{\"a\":1}". If "};" is absent,
                // substring throws and the fetch task catches it.
                dataValue = body.substring(body.indexOf("{"), body.indexOf("};")) + "}";
                break;
            }
        }
        if (dataValue.equals("")) {
            return;
        }
        JSONObject json = new JSONObject(dataValue);
        // This throws when sharePhoto or its mp4Url is missing, so the API is called only for
        // pages that carry them.
        json.getJSONObject("sharePhoto").getString("mp4Url");
        fetchSnackVideoApi(json.getString("shortUrl"));
        // Runs after the API request starts, so the field is emptied even before any answer
        // arrives.
        urlInput.setText("");
    }

    public final void fetchSnackVideoApi(String url) throws Exception {
        String[] pathParts = new URI(url).getPath().split("/");
        // The key is the last path segment: "/p/AbC12" splits to ["", "p", "AbC12"] and gives
        // "AbC12". A trailing "/" is dropped by split, so the result is the same.
        String shortKey = pathParts[pathParts.length - 1];
        String deviceId = "ANDROID_" + Settings.Secure.getString(getContentResolver(), "android_id");
        ArrayList<String> params = new ArrayList<>();
        Collections.addAll(params, "mod=OnePlus(ONEPLUS A5000)", "lon=0", "country_code=in", "did=" + deviceId, "app=1",
                "oc=UNKNOWN", "egid=", "ud=0", "c=GOOGLE_PLAY", "sys=KWAI_BULLDOG_ANDROID_9", "appver=2.7.1.153", "mcc=0",
                "language=en-in", "lat=0", "ver=2.7");
        // The signed list is the query list plus shortKey, os and client_key. Only the query list
        // goes into the URL, and the three extra values are passed to the API call separately.
        ArrayList<String> signParams = new ArrayList<>(params);
        Collections.addAll(signParams, "shortKey=" + shortKey, "os=android", "client_key=YOUR_CLIENT_KEY");
        // The parameters are sorted in natural String order and joined with no separator. The
        // UTF-8 bytes of that string are what CPU.readClock receives, and its result is the sig
        // value.
        Collections.sort(signParams);
        String sig = CPU.readClock(this, TextUtils.join("", signParams).getBytes(StandardCharsets.UTF_8));
        // The network check comes before the progress dialog, so an offline return leaves no
        // dialog to hide.
        if (!new Utils(activity).isNetworkAvailable()) {
            Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            return;
        }
        Utils.showProgressDialog(activity);
        api.callSnackVideoData(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject res) {
                Utils.hideProgressDialog(activity);
                try {
                    // Any missing field, or an empty main_mv_urls array, throws, which leads to
                    // the no-media toast below.
                    videoUrl = res.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray().get(0)
                            .getAsJsonObject().get("url").getAsString();
                    download(videoUrl, Utils.RootDirectorySnackVideo, "snackvideo_" + System.currentTimeMillis() + ".mp4");
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.setToast(activity, getResources().getString(R.string.no_media_on_snackvideo));
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.hideProgressDialog(activity);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                Utils.hideProgressDialog(activity);
            }
        }, "https://g-api.snackvideo.com/rest/bulldog/share/get?" + TextUtils.join("&", params), shortKey, "android", sig, "YOUR_CLIENT_KEY");
    }
}
