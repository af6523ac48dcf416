/*
 * Fetches one Instagram post's JSON on a new background thread. It appends "?__a=1&__d=dis" to the
 * post URL and sends the cookie through CommonClassForAPI.instagramRequest, then hands the JSON to
 * MediaParser for the owner and the media items. The result is null after a non-success status or
 * any exception. Either way it is posted to the main looper, so the callback gets exactly one of
 * onSuccess or onFailure, on the UI thread.
 */
package instagram;

import android.os.Handler;
import android.os.Looper;

import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;

import org.json.JSONObject;

import app.parser.MediaParser;
import callbacks.ResultCallback;
import models.PostResponse;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Looks up an Instagram post (/p/, /reel/, /tv/) with the session cookie, off the main thread,
 * and answers on the main thread with its media and owner, or a failure.
 */
public final class PostFetcher {
    /**
     * One client is shared by every call, so OkHttp reuses its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private PostFetcher() {
    }

    public static void fetchAndExtractMedia(String postUrl, String cookie, ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PostResponse result = null;
            // try-with-resources closes the response and its body on every path, including a
            // thrown parse error.
            try (Response response = client.newCall(CommonClassForAPI.instagramRequest(postUrl + "?__a=1&__d=dis", cookie)).execute()) {
                if (response.isSuccessful()) {
                    JSONObject json = new JSONObject(response.body().string());
                    // Two JSON shapes are read: the first entry of an items array, or
                    // graphql.shortcode_media. Any other shape throws and ends as onFailure.
                    JSONObject item = json.has("items") ? json.getJSONArray("items").getJSONObject(0)
                            : json.getJSONObject("graphql").getJSONObject("shortcode_media");
                    String shortcode = MediaParser.parseShortcode(item);
                    result = new PostResponse();
                    result.fileNameInfo = MediaParser.parseUser(item);
                    result.items = MediaParser.isVideoMedia(item) ? MediaParser.parseVideoVersions(item, null, shortcode)
                            : MediaParser.parseMediaItems(item, shortcode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            PostResponse found = result;
            main.post(() -> {
                if (found == null) callback.onFailure();
                else callback.onSuccess(found);
            });
        }).start();
    }
}
