/*
 * Runs two network tasks on AsyncTask. submitUrl fetches the page at the typed link with Jsoup and
 * downloads the address in its og:video meta tag. retryLoading fetches a JSON document and hands
 * it, or the failure, to FacebookStoriesCallback. loadData wires the buttons to handler objects
 * that each get this activity, sets up a two-column grid whose span sizes come from
 * FacebookSpanSizeProvider, and starts the first stories load. On every resume the link field is
 * cleared and refilled from an intent extra or the clipboard.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import app.ads.BaseAdActivity;
import app.gallery.StatusAdapter;
import app.ui.binding.LinearRootBinding;
import app.ui.handlers.FacebookPasteClick;
import app.ui.handlers.FacebookBackClick;
import app.ui.handlers.FacebookHowtoClick;
import app.ui.handlers.FacebookOpenAppDialogClick;
import app.ui.handlers.FacebookRetryClick;
import app.ui.handlers.FacebookSpanSizeProvider;
import app.ui.handlers.FacebookStoriesCallback;
import app.ui.handlers.FacebookUrlSubmitClick;
import network.JsonListener;

/**
 * Takes a Facebook link and downloads the video its page names; lists the stories (setting
 * "facebook.stories.url") in a 2-column grid whose items play, view and download.
 */
public class FacebookActivity extends BaseAdActivity {
    public static int DEFAULT_POS = 0;
    /**
     * Set to this in loadData and used as the Context in the Utils calls, so those calls need
     * loadData to have run first.
     */
    public FacebookActivity context;
    public EditText urlEditText;
    public RecyclerView.Adapter adapter;
    public View loadingView;
    public StatusAdapter storiesAdapter;
    public RecyclerView storiesRecycler;
    public ClipboardManager clipboardManager;
    /**
     * Holds the og:video address while a download is started, and is reset to "" once the download
     * call returns.
     */
    public String videoUrl;

    @Override
    public final ViewBinding createBinding() {
        return new LinearRootBinding((LinearLayout) getLayoutInflater().inflate(R.layout.activity_facebook, null, false));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        loadNativeAd();
        context = this;
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        urlEditText = findViewById(R.id.et_text);
        loadingView = findViewById(R.id.pr_loading_bar);
        storiesRecycler = findViewById(R.id.RVStories);
        findViewById(R.id.login_btn1).setOnClickListener(new FacebookUrlSubmitClick(this));
        findViewById(R.id.tv_paste).setOnClickListener(new FacebookPasteClick(this));
        findViewById(R.id.imgBack).setOnClickListener(new FacebookBackClick(this));
        findViewById(R.id.imInfo).setOnClickListener(new FacebookHowtoClick(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new FacebookOpenAppDialogClick(this));
        findViewById(R.id.tvViewStories).setOnClickListener(new FacebookRetryClick(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new FacebookSpanSizeProvider(this));
        storiesRecycler.setLayoutManager(layoutManager);
        // The first stories load starts at once, with the loading view shown.
        retryLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from another app refreshes the field. While the
        // launching intent carries a non-empty CopyIntent extra, that text wins every time.
        pasteFromClipboard();
    }

    /** The "CopyIntent" extra when non-empty, else the clip's text; only a Facebook link. */
    public final void pasteFromClipboard() {
        try {
            // Cleared first, so a rejected or missing clip leaves the field empty rather than
            // holding stale text.
            urlEditText.setText("");
            String copiedText = getIntent().getStringExtra("CopyIntent");
            if (copiedText == null || copiedText.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) {
                    return;
                }
                // Only the first clip item is read. A clip item without text throws, the exception
                // is caught below, and the field stays empty.
                copiedText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            }
            // A copied fb.watch link is shown, and any text without facebook.com or fb.watch is
            // dropped.
            if (copiedText.contains("facebook.com") || copiedText.contains("fb.watch")) {
                urlEditText.setText(copiedText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Paste. */
    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    /** Back. */
    public final void onBackClick(View view) {
        onBackPressed();
    }

    /** A facebook / fb.watch / fb.gg link: its page's last og:video is downloaded. */
    public final void submitUrl() {
        String url = urlEditText.getText().toString();
        // This check is looser than the paste check: any text containing facebook, fb.watch or
        // fb.gg passes.
        if (!(url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg"))) {
            Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            return;
        }
        Utils.showProgressDialog(context);
        // The page is fetched off the main thread, and doInBackground returns null on an I/O
        // failure.
        new AsyncTask<String, Void, Document>() {
            @Override
            public Document doInBackground(String... urls) {
                try {
                    return Jsoup.connect(urls[0]).get();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(Document document) {
                Utils.hideProgressDialog(context);
                try {
                    // A null document, or a page without an og:video tag, throws here. The
                    // exception is only logged, so the user sees the progress dialog close and
                    // nothing else.
                    videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");
                    if (!videoUrl.equals("")) {
                        // The file name is the last segment of the URL's path, because getPath
                        // drops the query; for example, .../v/abc123.mp4?x=1 gives abc123.mp4.
                        Utils.startDownload(videoUrl, Utils.RootDirectoryFacebook, context, new File(new URL(videoUrl).getPath()).getName());
                        videoUrl = "";
                        urlEditText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute(url);
    }

    /** Loads the stories again. */
    public final void retryLoading() {
        // Shown here; this class never hides it again, and the callback receives the outcome.
        loadingView.setVisibility(View.VISIBLE);
        JsonListener listener = new FacebookStoriesCallback(this);
        // The address comes from the facebook.stories.url system property, with the Facebook
        // stories page as the default. ignoreContentType lets Jsoup return a non-HTML body.
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            public JSONObject doInBackground(String... urls) {
                try {
                    // Any failure, including a body that is not valid JSON, makes this return
                    // null.
                    return new JSONObject(Jsoup.connect(urls[0]).ignoreContentType(true).execute().body());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(JSONObject response) {
                // A null response means the fetch or the parse failed, so it goes to
                // onStoriesError.
                if (response == null) listener.onStoriesError();
                else listener.onStoriesResponse(response);
            }
        }.execute(System.getProperty("facebook.stories.url", "https://www.facebook.com/stories/"));
    }

    @Override
    public final void onBackPressed() {
        // Leaving the screen goes through invokeCallback, as in the other activities here.
        invokeCallback(() -> FacebookActivity.super.onBackPressed());
    }
}
