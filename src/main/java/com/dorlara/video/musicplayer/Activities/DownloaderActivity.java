/*
 * Takes a post link that was shared in, pasted or found on the clipboard, picks a per-site handler
 * by substring tests, and saves the media. loadData wires the views. It sends intent extras
 * through routeIntentUrl, which opens per-site screens after a storage check in ensurePermissions
 * and onRequestPermissionsResult. It then seeds etText through checkClipboard, which onResume
 * repeats. routeUrl dispatches to download* methods that re-read etText: scraping sites run an
 * AsyncTask whose onPostExecute parses the Jsoup page, and API sites call apiClient with a
 * DisposableObserver field. mediaUrl is scratch state shared by these callbacks, and most
 * successful paths clear etText.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.CPU;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;
import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LoginActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MojActivity;
import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;
import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;
import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;
import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;
import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.appcontent.model.TiktokModel;
import com.dorlara.video.musicplayer.appcontent.model.TwitterResponse;
import com.dorlara.video.musicplayer.appcontent.model.TwitterResponseModel;
import com.dorlara.video.musicplayer.download_activity.Download_GalleryActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ui.binding.DownloaderBinding;

import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableObserver;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.DismissDialogListener;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.ClipChangeListener;
import app.listeners.DownloadResultCallback;
import downloader.LoginLayoutListener;
import app.listeners.OpenWhatsappAction;
import app.listeners.ThrottledDownloaderRefreshClick;

import callbacks.ActionCallback;
import instagram.PostFetcher;
import models.FileNameInfo;
import prefs.SessionPrefs;
import listeners.DebouncedClickListener;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.ads.BaseAdActivity;

public class DownloaderActivity extends BaseAdActivity {
    /**
     * Zero, the same code loadData passes to ensurePermissions. There it asks for any missing
     * storage permissions but opens no screen, because no branch handles 0.
     */
    public static final int defaultRequestCode = 0;
    /**
     * The link every download* method reads. routeUrl's argument only picks the handler,
     * checkClipboard overwrites this box, and most successful downloads clear it.
     */
    public EditText etText;
    public CommonClassForAPI apiClient;
    /**
     * These four buttons share buttonClickListener, whose switch maps them to ensurePermissions
     * codes 104, 105, 101 and 106.
     */
    public ImageView facebook, gallery, instagram, twitter;
    /**
     * The login and paste layouts get their own listeners in loadData, not buttonClickListener.
     */
    public RelativeLayout mLoginButton, mRefreshButton;
    /**
     * Read by checkClipboard. loadData registers a ClipChangeListener on it, and onResume fetches
     * the service again before each clipboard check.
     */
    public ClipboardManager clipboardManager;
    /**
     * Self reference used as the Context for toasts, dialogs, intents and Utils calls, including
     * from inner classes and observers. It is set in loadData and again in onResume.
     */
    public DownloaderActivity activity;
    /**
     * mediaUrl is scratch space written by the scrape tasks and API observers and cleared after
     * most successful downloads. intentKey ends as the last extra key iterated in loadData.
     * sharedText holds the first web URL found in an EXTRA_TEXT extra and goes to each per-site
     * screen as the CopyIntent extra. inputUrl keeps the etText snapshot taken in
     * onActivityResult.
     */
    public String mediaUrl, intentKey = "", sharedText = "", inputUrl = "";
    /**
     * Used by LikeeDownloadTask. It matches "window.data", optional spaces, "=", then a brace
     * block ended lazily at the first "};". Because '.' does not cross line breaks, the object
     * must sit on one line, e.g. window.data = {"video_url":"v"}; matches in full.
     */
    public Pattern findDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    {
        new AtomicReference<>();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Returns a new binding for the downloader layout; the rest of this class still looks its
        // views up with findViewById.
        return DownloaderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
        // The saved index 0 to 11 picks bg_theme1 to bg_theme12, so 4 gives bg_theme5. Any other
        // value, including a negative one, falls back to bg_theme1.
        int themeNumber = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        int back_image = R.drawable.bg_theme1;

        if (themeNumber == 0) {
            back_image = R.drawable.bg_theme1;
        } else if (themeNumber == 1) {
            back_image = R.drawable.bg_theme2;
        } else if (themeNumber == 2) {
            back_image = R.drawable.bg_theme3;
        } else if (themeNumber == 3) {
            back_image = R.drawable.bg_theme4;
        } else if (themeNumber == 4) {
            back_image = R.drawable.bg_theme5;
        } else if (themeNumber == 5) {
            back_image = R.drawable.bg_theme6;
        } else if (themeNumber == 6) {
            back_image = R.drawable.bg_theme7;
        } else if (themeNumber == 7) {
            back_image = R.drawable.bg_theme8;
        } else if (themeNumber == 8) {
            back_image = R.drawable.bg_theme9;
        } else if (themeNumber == 9) {
            back_image = R.drawable.bg_theme10;
        } else if (themeNumber == 10) {
            back_image = R.drawable.bg_theme11;
        } else if (themeNumber == 11) {
            back_image = R.drawable.bg_theme12;
        } else {
            back_image = R.drawable.bg_theme1;
        }
        relativeLayout.setBackgroundResource(back_image);
        loadNativeAd();
        LinearLayout RLDownloadLayout = (LinearLayout) findViewById(R.id.RLDownloadLayout);
        this.etText = (EditText) findViewById(R.id.et_text);
        LinearLayout lnrMain = (LinearLayout) findViewById(R.id.lnr_main);
        this.mLoginButton = (RelativeLayout) findViewById(R.id.login_btn1);
        this.gallery = (ImageView) findViewById(R.id.rvGallery);
        this.facebook = (ImageView) findViewById(R.id.rvFB);
        this.instagram = (ImageView) findViewById(R.id.rvInsta);
        this.twitter = (ImageView) findViewById(R.id.rvTwitter);
        this.mRefreshButton = (RelativeLayout) findViewById(R.id.tv_paste);
        // Set before apiClient and the Utils calls below, since they all take this reference as
        // their Context.
        this.activity = DownloaderActivity.this;
        // Shared API client; its calls report back through the DisposableObserver fields declared
        // further down.
        this.apiClient = CommonClassForAPI.getInstance(activity);
        activity.getSharedPreferences("AppLangPref", MODE_PRIVATE).edit();
        Utils.createFileFolder();
        this.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every extra is read with getString. A non-string extra gives null, and routeIntentUrl
        // then throws inside its own try, which prints and drops the error.
        if (activity.getIntent().getExtras() != null) {
            Iterator<String> it = activity.getIntent().getExtras().keySet().iterator();
            while (it.hasNext()) {
                this.intentKey = it.next();
                String string = activity.getIntent().getExtras().getString(this.intentKey);
                String str4;
                if (intentKey.equals(Intent.EXTRA_TEXT)) {
                    this.sharedText = activity.getIntent().getExtras().getString(this.intentKey);
                    Matcher matcher = Patterns.WEB_URL.matcher(sharedText);
                    if (matcher.find()) {
                        str4 = matcher.group();
                    } else {
                        str4 = "";
                    }
                } else {
                    str4 = this.sharedText;
                }
                // Any other key keeps what EXTRA_TEXT gave, so a subject or title extra iterated
                // after the text does not drop its link.
                this.sharedText = str4;
                // Gets the raw extra value, not the extracted URL, and runs once per key. Several
                // extras that match a site can each start a permission check or screen.
                routeIntentUrl(string);
            }
        }
        // Registers a listener for later clipboard changes; the clip present now is read by the
        // checkClipboard call at the end of this method.
        if (this.clipboardManager != null) {
            this.clipboardManager.addPrimaryClipChangedListener(new ClipChangeListener());
        }
        // From API 23 storage is a runtime permission, so code 0 requests whatever is missing and
        // does nothing else once both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ensurePermissions(0);
        }
        // The Instagram, Facebook, Twitter and gallery buttons share one listener that dispatches
        // on view id.
        this.instagram.setOnClickListener(this.buttonClickListener);
        this.facebook.setOnClickListener(this.buttonClickListener);
        this.twitter.setOnClickListener(this.buttonClickListener);
        this.gallery.setOnClickListener(this.buttonClickListener);
        this.mLoginButton.setOnClickListener(new LoginLayoutListener(this));
        this.mRefreshButton.setOnClickListener(new ThrottledDownloaderRefreshClick(this));
        Utils.createFileFolder();
        // Runs last, after etText and clipboardManager are assigned, so the box can be filled from
        // the clipboard.
        checkClipboard();
    }

    /**
     * Runs after loadData on first start and on every return, so checkClipboard replaces typed
     * text with a matching clip or an empty box.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.activity = DownloaderActivity.this;
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        checkClipboard();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Code 100 is the LoginActivity request from showInstagramLoginDialog. A null data
            // intent throws on the next line and is swallowed by the catch.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                data.getStringExtra("key");
                // inputUrl is assigned only when IsInstaLogin is true, because && stops before the
                // assignment otherwise; an empty box skips the retry.
                if (SessionPrefs.getInstance(activity).getBoolean("IsInstaLogin")
                        && !(this.inputUrl = this.etText.getText().toString()).equals("")) {
                    // matches() needs the whole text to be a URL, unlike the find() used on shared
                    // text in loadData, so a link with words around it is rejected here.
                    if (!Patterns.WEB_URL.matcher(this.inputUrl).matches()) {
                        Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
                    } else {
                        // For an Instagram link, routeUrl reaches downloadInstagram, which
                        // re-reads this same etText value.
                        routeUrl(this.inputUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handed to invokeCallback, and the real back action runs only when the callback
        // fires. DownloaderActivity.super is required: calling onBackPressed() here would re-enter
        // this override and loop.
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                DownloaderActivity.super.onBackPressed();
            }
        });
    }

    /**
     * The url argument only picks a handler, and every handler re-reads etText, so both must hold
     * the same text. The first match wins. Exceptions are printed and dropped.
     */
    public final void routeUrl(String url) {
        try {
            // Each test is a substring check on the whole text, so order decides overlaps. A link
            // containing "likee" anywhere, even in its query, goes to downloadLikee before any
            // other site is tried.
            if (url.contains("likee")) {
                downloadLikee();
            } else if (url.contains("instagram.com")) {
                downloadInstagram();
            } else if (url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg")) {
                downloadFacebook();
            } else if (url.contains("twitter.com")) {
                downloadTwitter();
            } else {
                // The inverted tests still give a fixed order: sharechat, then roposo, then
                // snackvideo or sck.io, then the chain below.
                if (!url.contains("sharechat")) {
                    if (url.contains("roposo")) {
                        downloadRoposo();
                        return;
                    }
                    if (!url.contains("snackvideo") && !url.contains("sck.io")) {
                        // "josh" is looser than downloadJosh's host test for "myjosh". A link
                        // whose host lacks "myjosh" still reaches that method and gets its
                        // enter_url toast.
                        if (url.contains("josh")) {
                            downloadJosh();
                        } else if (url.contains("chingari")) {
                            downloadChingari();
                        } else if (url.contains("mitron")) {
                            downloadMitron();
                        } else if (url.contains("moj")) {
                            downloadMoj();
                        } else if (url.contains("mxtakatak")) {
                            downloadMxTakaTak();
                        } else if (url.contains("tiktok")) {
                            downloadTikTok();
                            return;
                        } else {
                            // No site matched: the method returns silently, with no toast and no
                            // progress dialog.
                            return;
                        }
                        return;
                    }
                    downloadSnackVideo();
                    return;
                }
                downloadShareChat();
            }
        } catch (Exception e) {
            // Any exception a handler lets escape is printed and dropped, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    public final void downloadSnackVideo() {
        try {
            Utils.createFileFolder();
            // new URL throws MalformedURLException for text without a protocol. The catch below
            // prints it, and no toast is shown.
            String host = new URL(this.etText.getText().toString()).getHost();
            // Full-page hosts go through SnackVideoDownloadTask, which ends in
            // downloadSnackVideoShare with the page's short URL. "sck.io" short links skip the
            // scrape and go straight to that API call.
            if (host.contains("snackvideo")) {
                Utils.showProgressDialog(activity);
                new SnackVideoDownloadTask().execute(
                    new String[] {
                        this.etText.getText().toString()
                    }
                );
            } else if (host.contains("sck.io")) {
                downloadSnackVideoShare(this.etText.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadFacebook() {
        try {
            Utils.createFileFolder();
            String url = this.etText.getText().toString();
            // This checks the whole text, not the host, with the same tests as routeUrl.
            if (url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg")) {
                // The dialog shown here is hidden in FacebookDownloadTask.onPostExecute, whether
                // the page parse succeeds or fails.
                Utils.showProgressDialog(activity);
                new FacebookDownloadTask().execute(new String[] { this.etText.getText().toString() });
                return;
            }
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadChingari() {
        try {
            Utils.createFileFolder();
            // Only the host is tested. A link that reached this method because "chingari" was only
            // in its path or query gets the enter_url toast.
            String host = new URL(this.etText.getText().toString()).getHost();
            if (host.contains("chingari")) {
                Utils.showProgressDialog(activity);
                new ChingariDownloadTask().execute(new String[] { this.etText.getText().toString() });
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadJosh() {
        try {
            Utils.createFileFolder();
            String host = new URL(this.etText.getText().toString()).getHost();
            // The host must contain "myjosh", which is stricter than routeUrl's "josh" test.
            if (host.contains("myjosh")) {
                Utils.showProgressDialog(activity);
                new JoshDownloadTask().execute(new String[] { this.etText.getText().toString() });
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadRoposo() {
        try {
            Utils.createFileFolder();
            String host = new URL(this.etText.getText().toString()).getHost();
            // Host test as in downloadChingari; a "roposo" match confined to the path or query
            // ends with the enter_url toast.
            if (host.contains("roposo")) {
                Utils.showProgressDialog(activity);
                new RoposoDownloadTask().execute(new String[] { this.etText.getText().toString() });
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadMitron() {
        try {
            Utils.createFileFolder();
            String obj = this.etText.getText().toString();
            if (obj.contains("mitron")) {
                Utils.showProgressDialog(activity);
                // The last "="-separated piece becomes the video id: text ending in "?id=abc"
                // yields "abc". Text with no "=" appends the whole link to the fixed video prefix.
                String[] parts = obj.split("=");
                new MitronDownloadTask().execute(new String[] { "https://web.mitron.tv/video/" + parts[parts.length - 1] });
                return;
            }
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadLikee() {
        try {
            Utils.createFileFolder();
            String url = this.etText.getText().toString();
            // Tests the whole text rather than the host, so a "likee" match anywhere proceeds to
            // the scrape.
            if (url.contains("likee")) {
                Utils.showProgressDialog(activity);
                new LikeeDownloadTask().execute(new String[] { url });
                return;
            }
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadTwitter() {
        try {
            Utils.createFileFolder();
            // Host test only; a link whose host lacks "twitter.com" gets the enter_url toast.
            if (new URL(this.etText.getText().toString()).getHost().contains("twitter.com")) {
                String url = this.etText.getText().toString();
                Long valueOf = null;
                try {
                    // Splitting on "/" gives scheme, an empty piece, host, then path segments, so
                    // index 5 is the third path segment. A path /user/status/123?s=20 gives
                    // "123?s=20", cut at "?" to 123.
                    String[] split = url.split("\\/");
                    valueOf = Long.parseLong(split[5].split("\\?")[0]);
                } catch (Exception unused) {
                }
                // A missing or non-numeric id leaves valueOf null, and the method returns without
                // a toast or progress dialog.
                if (valueOf != null) {
                    fetchTwitterVideo(String.valueOf(valueOf));
                    return;
                }
                return;
            }
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getFileNameFromUrl(String url) {
        try {
            // Last segment of the URL path, with the query excluded: path /v/clip.mp4?x=1 gives
            // "clip.mp4". A URL with an empty path gives "". Only a malformed URL falls back to
            // "<millis>.mp4".
            return "" + new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    public final void downloadShareChat() {
        try {
            Utils.createFileFolder();
            // The same host-only test as downloadChingari, with "sharechat" as the key.
            if (new URL(this.etText.getText().toString()).getHost().contains("sharechat")) {
                Utils.showProgressDialog(activity);
                new ShareChatDownloadTask().execute(new String[] { this.etText.getText().toString() });
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchTwitterVideo(String tweetId) {
        try {
            // Connectivity is checked before the progress dialog is shown, so offline the user
            // gets only the no_net_conn toast.
            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            } else if (this.apiClient != null) {
                Utils.showProgressDialog(activity);
                // The tweet id goes with the fixed endpoint; the reply reaches twitterCallback,
                // which hides the dialog.
                this.apiClient.callTwitterApi(this.twitterCallback, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", tweetId);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void downloadSnackVideoShare(String shareUrl) {
        URI uri;
        try {
            uri = new URI(shareUrl);
        } catch (Exception exception) {
            exception.printStackTrace();
            uri = null;
        }
        // The short key is the last path segment: "/s/AbC" gives "AbC". split drops trailing empty
        // pieces, so "/s/AbC/" also gives "AbC".
        String[] pathParts = uri.getPath().split("/");
        String shortKey = pathParts[pathParts.length - 1];
        // The device id is "ANDROID_" followed by the Settings.Secure ANDROID_ID value.
        StringBuilder deviceId = new StringBuilder("ANDROID_").append(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        // arrayList becomes the query string sent in order. arrayList2 collects the same
        // parameters plus the separately sent values and is only used to compute the signature.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList.add("mod=OnePlus(ONEPLUS A5000)");
        arrayList.add("lon=0");
        arrayList.add("country_code=in");
        arrayList.add("did=" + deviceId);
        arrayList.add("app=1");
        arrayList.add("oc=UNKNOWN");
        arrayList.add("egid=");
        arrayList.add("ud=0");
        arrayList.add("c=GOOGLE_PLAY");
        arrayList.add("sys=KWAI_BULLDOG_ANDROID_9");
        arrayList.add("appver=2.7.1.153");
        arrayList.add("mcc=0");
        arrayList.add("language=en-in");
        arrayList.add("lat=0");
        arrayList.add("ver=2.7");
        // arrayList2 starts as a copy of the query parameters, then gains the short key, os and
        // client key, which travel as separate call arguments.
        arrayList2.addAll(arrayList);
        arrayList2.add("shortKey=" + shortKey);
        arrayList2.add("os=android");
        arrayList2.add("client_key=YOUR_CLIENT_KEY");
        try {
            // Sorting compares whole "key=value" strings: "app=1" sorts before "appver=..."
            // because '=' is below 'v'. The sort order changes the joined text and so the
            // signature.
            Collections.sort(arrayList2);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Request signature over the sorted, concatenated parameters
        String signature = CPU.readClock(this, TextUtils.join("", arrayList2).getBytes(Charset.forName("UTF-8")));
        try {
            if (!new Utils(this.activity).isNetworkAvailable()) {
                Utils.setToast(this.activity, this.getResources().getString(R.string.no_net_conn));
            } else if (this.apiClient != null) {
                Utils.showProgressDialog(this.activity);
                // The query keeps its insertion order joined with "&", while the signature covers
                // the sorted list. The reply goes to snackVideoCallback.
                this.apiClient.callSnackVideoData(this.snackVideoCallback, "https://g-api.snackvideo.com/rest/bulldog/share/get?" + TextUtils.join("&", arrayList), shortKey, "android", signature, "YOUR_CLIENT_KEY");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void downloadInstagram() {
        try {
            Utils.createFileFolder();
            if (new URL(this.etText.getText().toString()).getHost().matches("(www\\.)?instagram\\.com")) {
                handleInstagramUrl(this.etText.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadMxTakaTak() {
        try {
            Utils.createFileFolder();
            // Trimmed, unlike downloadTikTok, so surrounding spaces are dropped both for this test
            // and for the text sent.
            if (this.etText.getText().toString().trim().contains("mxtakatak")) {
                Utils.showProgressDialog(activity);
                String obj = this.etText.getText().toString().trim();
                try {
                    // The progress dialog is already showing at this point, so the offline branch
                    // hides it before the toast.
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(activity, "No Internet Connection");
                    } else if (this.apiClient != null) {
                        // MX, Moj and TikTok links all go through callTiktokVideo. Only the
                        // observer differs, and it picks the folder and the file prefix.
                        this.apiClient.callTiktokVideo(this.mxTakaTakCallback, obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(activity, "Enter Valid Url");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void downloadTikTok() {
        try {
            Utils.createFileFolder();
            // The text is not trimmed here, so surrounding spaces are sent as typed.
            if (this.etText.getText().toString().contains("tiktok")) {
                Utils.showProgressDialog(activity);
                String obj = this.etText.getText().toString();
                try {
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(activity, "No Internet Connection");
                    } else if (this.apiClient != null) {
                        this.apiClient.callTiktokVideo(this.tikTokCallback, obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(activity, "Enter Valid Url");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public final void downloadMoj() {
        try {
            Utils.createFileFolder();
            // "moj" matches any trimmed text containing those three letters.
            if (this.etText.getText().toString().trim().contains("moj")) {
                Utils.showProgressDialog(activity);
                String obj = this.etText.getText().toString().trim();
                try {
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(activity, "No Internet Connection");
                    } else if (this.apiClient != null) {
                        this.apiClient.callTiktokVideo(this.mojCallback, obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(activity, "Enter Valid Url");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final String buildTwitterFileName(String str, String str2) {
        // Both branches return the last path segment of str. The type only picks the fallback: a
        // malformed image URL gives "<millis>.jpg", and anything else gives "<millis>.mp4".
        if (str2.equals("image")) {
            try {
                return "" + new File(new URL(str).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".jpg";
            }
        } else {
            try {
                return "" + new File(new URL(str).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".mp4";
            }
        }
    }

    /**
     * Builds a path under the public Downloads folder plus Utils.RootDirectoryInsta. z picks
     * getFileNameFromUrl, with an .mp4 fallback, over a direct parse with a .png fallback. The
     * prefix is added only when fileNameInfo has a non-empty username, and then the prefix field is
     * used, not the username: prefix "p" with name "a.jpg" gives ".../p_a.jpg". Any file already at that
     * path is deleted first.
     */
    public final String createInstaFilePath(FileNameInfo fileNameInfo, String str, boolean z) {
        String str2;
        // The Downloads path and RootDirectoryInsta are joined with no separator, so any separator
        // between them must come from RootDirectoryInsta.
        String str4 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + Utils.RootDirectoryInsta;
        if (z) {
            str2 = getFileNameFromUrl(str);
        } else {
            try {
                // Only a malformed URL reaches the catch; the name then becomes the current time
                // with ".png".
                str2 = new File(new URL(str).getPath().toString()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                str2 = (System.currentTimeMillis() + ".png");
            }
        }
        File file;
        // A null fileNameInfo or an empty username gives the bare file name.
        if (fileNameInfo == null || TextUtils.isEmpty(fileNameInfo.username)) {
            file = new File(str4 + "/" + str2);
        } else {
            // The username itself is the prefix: username "p" with name "a.jpg" gives
            // "<dir>/p_a.jpg".
            file = new File(str4 + "/" + fileNameInfo.username + "_" + str2);
        }
        if (file.exists()) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * Every permission for which checkSelfPermission returns non-zero is collected. If any are collected,
     * requestPermissions gets them with code i, the method returns false, and the action is left to
     * onRequestPermissionsResult. Otherwise the action for i runs at once. Codes 100 to 114 select
     * the screens, and this table must match onRequestPermissionsResult. Code 0 and unknown codes
     * open nothing but still return true.
     */
    public final boolean ensurePermissions(final int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // 0 is PackageManager.PERMISSION_GRANTED, so every permission not yet granted is
            // collected, in PERMISSIONS order.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                arrayList.add(permission);
            }
        }
        if (!arrayList.isEmpty()) {
            // The request code is i. The chosen screen opens later from
            // onRequestPermissionsResult, and only if the first requested permission is granted.
            ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[arrayList.size()]), i);
            return false;
        } else if (i == 100) {
            openLikee();
            return true;
        } else if (i == 101) {
            openInstagram();
            return true;
        } else if (i == 102) {
            // Code 102 has no open method here; it passes an OpenWhatsappAction to
            // showInterstitialAfterDelay instead.
            showInterstitialAfterDelay(new OpenWhatsappAction(this));
            return true;
        } else if (i == 103) {
            openTikTok();
            return true;
        } else if (i == 104) {
            openFacebook();
            return true;
        } else if (i == 105) {
            openGallery();
            return true;
        } else if (i == 106) {
            openTwitter();
            return true;
        } else if (i == 107) {
            openShareChat();
            return true;
        } else if (i == 108) {
            openRoposo();
            return true;
        } else if (i == 109) {
            openSnackVideo();
            return true;
        } else if (i == 110) {
            openJosh();
            return true;
        } else if (i == 111) {
            openChingari();
            return true;
        } else if (i == 112) {
            openMitron();
            return true;
        } else if (i == 113) {
            openMxTakaTak();
            return true;
        } else if (i != 114) {
            return true;
        } else {
            openMoj();
            return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only iArr[0] is tested, the first permission that was still missing when
        // ensurePermissions built its list. If write was granted earlier and read was not, iArr[0]
        // is the read result. An empty iArr opens nothing, and code 0 matches no branch.
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 100) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (i == 101) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (i == 102) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                showInterstitialAfterDelay(new OpenWhatsappAction(this));
            }
        } else if (i == 103) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (i == 104) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (i == 105) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (i == 106) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        } else if (i == 107) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (i == 108) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openRoposo();
            }
        } else if (i == 109) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openSnackVideo();
            }
        } else if (i == 110) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openJosh();
            }
        } else if (i == 111) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openChingari();
            }
        } else if (i == 112) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openMitron();
            }
        } else if (i == 113) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openMxTakaTak();
            }
        } else if (i == 114 && iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            openMoj();
        }
    }

    /**
     * Built with 2000L for DebouncedClickListener. From API 23 each site button goes through
     * ensurePermissions with its code, while older versions open the screen directly.
     */
    public DebouncedClickListener buttonClickListener = new DebouncedClickListener(2000L) {
        @Override
        public final void onDebouncedClick(View view) {
            switch (view.getId()) {
                case R.id.rvFB:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DownloaderActivity.this.ensurePermissions(104);
                    } else {
                        DownloaderActivity.this.openFacebook();
                    }
                    break;
                case R.id.rvGallery:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DownloaderActivity.this.ensurePermissions(105);
                    } else {
                        DownloaderActivity.this.openGallery();
                    }
                    break;
                case R.id.rvInsta:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DownloaderActivity.this.ensurePermissions(101);
                    } else {
                        DownloaderActivity.this.openInstagram();
                    }
                    break;
                case R.id.rvTwitter:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DownloaderActivity.this.ensurePermissions(106);
                    } else {
                        // Last case, so the missing break only falls out of the switch.
                        DownloaderActivity.this.openTwitter();
                    }
            }

        }
    };

    public final void handleInstagramUrl(String url) {
        // Offline, the toast appears before any progress dialog, so nothing needs hiding.
        if (!(new Utils(this.activity)).isNetworkAvailable()) {
            Utils.setToast(this.activity, this.getResources().getString(R.string.no_net_conn));
            return;
        }
        // Text without "instagram.com" skips to the final hide and the enter_valid_url toast.
        if (url.contains("instagram.com")) {
            Utils.showProgressDialog(this.activity);
            // Story links, meaning /stories/ or a /s/ link with story_media_id=, go to the end and
            // get the invalid toast. Other links must contain /p/, /reel/ or /tv/ to be fetched.
            if (!url.contains("/stories/") && (!url.contains("/s/") || !url.contains("story_media_id="))) {
                if (url.contains("/p/") || url.contains("/reel/") || url.contains("/tv/")) {
                    // The cookie joins the saved user id and session id in request-cookie form. It
                    // is built before the emptiness check but used only after it.
                    String cookie = "ds_user_id=" + SessionPrefs.getInstance(this.activity).getString("user_id")
                            + "; sessionid=" + SessionPrefs.getInstance(this.activity).getString("session_id");
                    // An empty saved user id means no login. showInstagramLoginDialog hides the
                    // progress dialog and offers the login screen.
                    if (TextUtils.isEmpty(SessionPrefs.getInstance(this.activity).getString("user_id"))) {
                        this.showInstagramLoginDialog();
                        return;
                    }
                    // Only the part before the first "?" is fetched: "/reel/abc/?x=1" ends at
                    // "/reel/abc/". DownloadResultCallback still receives the full url.
                    PostFetcher.fetchAndExtractMedia(url.split("\\?")[0], cookie, new DownloadResultCallback(this, url));
                    return;
                }
                Utils.hideProgressDialog(this.activity);
            }
        }
        Utils.hideProgressDialog(this.activity);
        Utils.setToast(this.activity, this.getResources().getString(R.string.enter_valid_url));
    }

    public final void showInstagramLoginDialog() {
        Utils.hideProgressDialog(this.activity);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.d_dialog);
        dialog.setCancelable(true);
        // ColorDrawable(0) is fully transparent, so only the dialog layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.tv_description)).setText("You have to login to Instagram in order to download some videos, Please login.");
        ((TextView) dialog.findViewById(R.id.tv_quit_learning)).setText("Login Instagram");
        dialog.show();
        Button button = (Button) dialog.findViewById(R.id.btn_cancel);
        button.setAllCaps(false);
        // 8 is View.GONE, so the cancel button is hidden. The dialog closes through Login or
        // through the back key that setCancelable(true) allows.
        button.setVisibility(8);
        button.setOnClickListener(new DismissDialogListener(dialog));
        Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
        okButton.setText("Login");
        okButton.setAllCaps(false);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Request code 100 brings the result to onActivityResult, which retries the link
                // in etText once the login flag is set.
                DownloaderActivity.this.startActivityForResult(new Intent(DownloaderActivity.this.activity, LoginActivity.class), 100);
            }
        });
    }

    public final void openMitron() {
        // The intent is built inside the callback, so it carries sharedText as it is when
        // showInterstitialAfterDelay runs the action, not when openMitron was called.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, MitronActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openMoj() {
        // Same deferred launch as openMitron, targeting MojActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, MojActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openMxTakaTak() {
        // Same deferred launch as openMitron, targeting MXTakaTakActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, MXTakaTakActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openShareChat() {
        // Same deferred launch as openMitron, targeting ShareChatActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, ShareChatActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openChingari() {
        // Same deferred launch as openMitron, targeting ChingariActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, ChingariActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openRoposo() {
        // Same deferred launch as openMitron, targeting RoposoActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, RoposoActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openSnackVideo() {
        // Same deferred launch as openMitron, targeting SnackVideoActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, SnackVideoActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openJosh() {
        // Same deferred launch as openMitron, targeting JoshActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, JoshActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openFacebook() {
        // Starts the screen at once without either interstitial helper, so sharedText is read now.
        Intent intent = new Intent(this.activity, FacebookActivity.class);
        intent.putExtra("CopyIntent", this.sharedText);
        this.startActivity(intent);
    }

    public final void openInstagram() {
        // Goes through showInterstitialIfDue rather than showInterstitialAfterDelay; openGallery
        // is the only other method here that does so.
        this.showInterstitialIfDue(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, InstagramActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openTwitter() {
        // Like openFacebook, starts the screen immediately with the current sharedText.
        Intent intent = new Intent(this.activity, TwitterActivity.class);
        intent.putExtra("CopyIntent", this.sharedText);
        this.startActivity(intent);
    }

    public final void openGallery() {
        this.showInterstitialIfDue(new ActionCallback() {

            @Override
            public void onAction() {
                // The gallery intent carries no CopyIntent extra.
                DownloaderActivity.this.startActivity(new Intent(DownloaderActivity.this.activity, Download_GalleryActivity.class));
            }
        });
    }

    public final void openLikee() {
        // Deferred launch as in openMitron, targeting LikeeActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, LikeeActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    public final void openTikTok() {
        // Deferred launch as in openMitron, targeting TikTokActivity.
        this.showInterstitialAfterDelay(new ActionCallback() {

            @Override
            public void onAction() {
                Intent intent = new Intent(DownloaderActivity.this.activity, TikTokActivity.class);
                intent.putExtra("CopyIntent", DownloaderActivity.this.sharedText);
                DownloaderActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Observer for TikTok links. onNext hides the progress dialog before reading the reply, and
     * onComplete and onError hide it as well.
     */
    public DisposableObserver tikTokCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
        }

        @Override
        public void onError(Throwable th) {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            th.printStackTrace();
        }

        @Override
        public void onNext(Object object) {
            TiktokModel tiktokModel = (TiktokModel) object;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // Only the string "200" starts a download. Any other code ends silently with the
                // link left in etText, and a null code throws into the catch.
                if (tiktokModel.getResponsecode().equals("200")) {
                    // The name is "tiktok_" plus the current time in milliseconds plus ".mp4", so
                    // repeated saves do not collide on the name.
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), Utils.RootDirectoryTikTok, DownloaderActivity.this.activity, "tiktok_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity.this.etText.setText("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    public DisposableObserver mxTakaTakCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
        }

        @Override
        public void onError(Throwable th) {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            th.printStackTrace();
        }

        @Override
        public void onNext(Object object) {
            TiktokModel tiktokModel = (TiktokModel) object;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    // Saves under a literal folder string rather than a Utils constant, with the
                    // "MX_" prefix.
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), "/Video Downloader/Mxtakatak/", DownloaderActivity.this.activity, "MX_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity.this.etText.setText("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    public DisposableObserver mojCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
        }

        @Override
        public void onError(Throwable th) {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            th.printStackTrace();
        }

        @Override
        public void onNext(Object object) {
            TiktokModel tiktokModel = (TiktokModel) object;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    // Saves under a literal folder string with the "moj_" prefix; it otherwise
                    // matches tikTokCallback.
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), "/Video Downloader/Moj/", DownloaderActivity.this.activity, "moj_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity.this.etText.setText("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    public DisposableObserver twitterCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
        }

        @Override
        public void onError(Throwable th) {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            th.printStackTrace();
        }

        @Override
        public void onNext(Object object) {
            TwitterResponse twitterResponse = (TwitterResponse) object;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                DownloaderActivity downloaderActivity = DownloaderActivity.this;
                // The first entry's type decides the branch, and its URL is kept only when that
                // type is "image". An empty list makes get(0) throw, and the catch turns that into
                // the no_media_on_tweet toast.
                downloaderActivity.mediaUrl = ((TwitterResponseModel) twitterResponse.getVideos().get(0)).getUrl();
                if (((TwitterResponseModel) twitterResponse.getVideos().get(0)).getType().equals("image")) {
                    Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectoryTwitter, downloaderActivity.activity, downloaderActivity.buildTwitterFileName(downloaderActivity.mediaUrl, "image"));
                } else {
                    // Videos: the last entry is used
                    downloaderActivity.mediaUrl = ((TwitterResponseModel) twitterResponse.getVideos().get(twitterResponse.getVideos().size() - 1)).getUrl();
                    // With three video entries the URL at index 2 is saved, named from its last
                    // path segment or "<millis>.mp4".
                    Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectoryTwitter, downloaderActivity.activity, downloaderActivity.buildTwitterFileName(downloaderActivity.mediaUrl, "mp4"));
                }
                downloaderActivity.etText.setText("");
            } catch (Exception exception) {
                exception.printStackTrace();
                Utils.setToast(DownloaderActivity.this.activity, DownloaderActivity.this.getResources().getString(R.string.no_media_on_tweet));
            }
        }
    };
    public DisposableObserver snackVideoCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
        }

        @Override
        public void onError(Throwable th) {
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            th.printStackTrace();
        }

        @Override
        public void onNext(Object object) {
            JsonObject apiResponse = (JsonObject) object;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                DownloaderActivity downloaderActivity = DownloaderActivity.this;
                // The URL is read from photo.main_mv_urls[0].url. A missing key or an empty array
                // throws inside the try and shows no_media_on_snackvideo.
                downloaderActivity.mediaUrl = apiResponse.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
                Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectorySnackVideo, downloaderActivity.activity, "snackvideo_" + System.currentTimeMillis() + ".mp4");
                // Cleared right after startDownload is handed the URL, so the next reply starts
                // from an empty value.
                downloaderActivity.mediaUrl = "";
                downloaderActivity.etText.setText("");
            } catch (Exception exception) {
                exception.printStackTrace();
                Utils.setToast(DownloaderActivity.this.activity, DownloaderActivity.this.getResources().getString(R.string.no_media_on_snackvideo));
            }
        }
    };
    /**
     * Order matters, because onRequestPermissionsResult tests only the first one still missing.
     * Field initializers run at construction, so this array is set before loadData calls
     * ensurePermissions.
     */
    public String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public final void checkClipboard() {
        try {
            // Clearing first means a missing or unmatched clip leaves the box empty, wiping any
            // typed text.
            this.etText.setText("");
            if (!this.clipboardManager.hasPrimaryClip()) {
                return;
            }
            // Plain-text clips are tested in their own try, so a null item text returns quietly.
            if (this.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                try {
                    ClipData.Item item = this.clipboardManager.getPrimaryClip().getItemAt(0);
                    // Only the first clip item is read. The keywords are looser than routeUrl's:
                    // "fb" matches any text containing those two letters, and "myjosh" and
                    // "mxtaka" differ from routeUrl's tests.
                    if (item.getText().toString().contains("likee") || item.getText().toString().contains("instagram.com") || item.getText().toString().contains("facebook.com") || item.getText().toString().contains("fb") || item.getText().toString().contains("twitter.com") || item.getText().toString().contains("likee") || item.getText().toString().contains("sharechat") || item.getText().toString().contains("roposo") || item.getText().toString().contains("snackvideo") || item.getText().toString().contains("sck.io") || item.getText().toString().contains("chingari") || item.getText().toString().contains("myjosh") || item.getText().toString().contains("mitron") || item.getText().toString().contains("tiktok") || item.getText().toString().contains("moj") || item.getText().toString().contains("mxtaka")) {
                        this.etText.setText(item.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            } else if (this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("facebook.com") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("fb") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("snackvideo") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("sck.io") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("myjosh") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("mitron") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("moj") || this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("mxtaka")) {
                // Other MIME types use the same keyword test on the first item. getText can be
                // null for a URI or intent item, and the resulting NullPointerException goes to
                // the outer catch.
                this.etText.setText(this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void routeIntentUrl(String str) {
        try {
            // Opens the matching per-site screen rather than downloading. Its order differs from
            // routeUrl: "tiktok.com" comes right after the Facebook test, and "fb" catches any
            // text with those letters.
            if (str.contains("likee")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(100);
                } else {
                    openLikee();
                }
            } else if (str.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(101);
                } else {
                    openInstagram();
                }
            } else if (str.contains("facebook.com") || str.contains("fb")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(104);
                } else {
                    openFacebook();
                }
            } else if (str.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(103);
                } else {
                    openTikTok();
                }
            } else if (str.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(106);
                } else {
                    openTwitter();
                }
            } else if (str.contains("sharechat")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(107);
                } else {
                    openShareChat();
                }
            } else if (str.contains("roposo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(108);
                } else {
                    openRoposo();
                }
            } else if (str.contains("snackvideo") || str.contains("sck.io")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(109);
                } else {
                    openSnackVideo();
                }
            } else if (str.contains("josh")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(110);
                } else {
                    openJosh();
                }
            } else if (str.contains("chingari")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(111);
                } else {
                    openChingari();
                }
            } else if (str.contains("mitron")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(112);
                } else {
                    openMitron();
                }
            } else if (str.contains("mxtakatak")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(113);
                } else {
                    openMxTakaTak();
                }
            } else if (str.contains("moj")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensurePermissions(114);
                } else {
                    openMoj();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: doInBackground fetches and parses the page off the main thread, and
     * onPostExecute runs on the main thread, where it touches views.
     */
    public final class ChingariDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                // Jsoup fetches and parses the link that was read from etText. An IOException
                // leaves document null, and that null is what onPostExecute receives.
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // Jsoup's last() is null when no tag matches, and the document is null when the
                // fetch failed. The resulting NullPointerException is caught, and the failure is
                // shown.
                DownloaderActivity.this.mediaUrl = document2.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
                // An empty content attribute ends silently, leaving the link in etText.
                if (!DownloaderActivity.this.mediaUrl.equals("")) {
                    DownloaderActivity downloaderActivity = DownloaderActivity.this;
                    Utils.startDownload(downloaderActivity.mediaUrl, "/Video Downloader/Chingari/", downloaderActivity.activity, "chingari_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                    downloaderActivity2.mediaUrl = "";
                    downloaderActivity2.etText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(DownloaderActivity.this.activity, DownloaderActivity.this.getResources().getString(R.string.download_failed));
            }
        }
    }

    public final class RoposoDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                DownloaderActivity downloaderActivity = DownloaderActivity.this;
                // Both tags must exist. The og:video select throws if that tag is absent, even
                // though only og:video:url's value is kept for the download.
                downloaderActivity.mediaUrl = document2.select("meta[property=\"og:video\"]").last().attr("content");
                DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                String str = downloaderActivity2.mediaUrl;
                downloaderActivity2.mediaUrl = document2.select("meta[property=\"og:video:url\"]").last().attr("content");
                if (!DownloaderActivity.this.mediaUrl.equals("")) {
                    try {
                        DownloaderActivity downloaderActivity3 = DownloaderActivity.this;
                        Utils.startDownload(downloaderActivity3.mediaUrl, Utils.RootDirectoryRoposo, downloaderActivity3.activity, "roposo_" + System.currentTimeMillis() + ".mp4");
                        DownloaderActivity downloaderActivity4 = DownloaderActivity.this;
                        downloaderActivity4.mediaUrl = "";
                        downloaderActivity4.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                // Only NullPointerException is caught, so a missing tag or a failed fetch ends
                // here without a toast.
                e.printStackTrace();
            }
        }
    }

    public final class JoshDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // __NEXT_DATA__ holds the page's JSON. The video link comes from
                // props.pageProps.detail.data.mp4_url, and a missing key throws JSONException into
                // the catch, with no toast.
                String data = document2.select("script[id=\"__NEXT_DATA__\"]").last().html();
                if (!data.equals("")) {
                    JSONObject jSONObject = new JSONObject(data).getJSONObject("props").getJSONObject("pageProps").getJSONObject("detail").getJSONObject("data");
                    DownloaderActivity.this.mediaUrl = String.valueOf(jSONObject.getString("mp4_url"));
                    DownloaderActivity downloaderActivity = DownloaderActivity.this;
                    Utils.startDownload(downloaderActivity.mediaUrl, "/Video Downloader/Josh/", downloaderActivity.activity, "josh_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                    downloaderActivity2.mediaUrl = "";
                    downloaderActivity2.etText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class SnackVideoDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // Takes the first script whose data contains window.__INITIAL_STATE__ and stops
                // there.
                Iterator<Element> it = document2.select("script").iterator();
                String str = "";
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Element next = it.next();
                    String obj2 = next.data();
                    if (obj2.contains("window.__INITIAL_STATE__")) {
                        // Cuts from the first "{" to the first "};" and restores the closing
                        // brace: `= {"a":{"b":1}};` gives {"a":{"b":1}}. With no "};" present,
                        // indexOf is -1 and substring throws into the outer catch.
                        str = obj2.substring(obj2.indexOf("{"), obj2.indexOf("};")) + "}";
                        break;
                    }
                }
                if (!str.equals("")) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // sharePhoto.mp4Url must exist or the share call is skipped. The download
                        // itself comes from downloadSnackVideoShare with the page's shortUrl,
                        // whose reply reaches snackVideoCallback.
                        DownloaderActivity.this.mediaUrl = jSONObject.getJSONObject("sharePhoto").getString("mp4Url");
                        DownloaderActivity.this.downloadSnackVideoShare(jSONObject.getString("shortUrl"));
                        DownloaderActivity downloaderActivity = DownloaderActivity.this;
                        // Reset as soon as the API request is sent, before its reply arrives;
                        // snackVideoCallback writes mediaUrl again itself.
                        downloaderActivity.mediaUrl = "";
                        downloaderActivity.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    public final class ShareChatDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // Same og:video:secure_url lookup as the Chingari task, but only
                // NullPointerException is caught and a failure shows no toast.
                DownloaderActivity.this.mediaUrl = document2.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
                if (!DownloaderActivity.this.mediaUrl.equals("")) {
                    try {
                        DownloaderActivity downloaderActivity = DownloaderActivity.this;
                        Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectoryShareChat, downloaderActivity.activity, "sharechat_" + System.currentTimeMillis() + ".mp4");
                        DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                        downloaderActivity2.mediaUrl = "";
                        downloaderActivity2.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public final class MitronDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                String data = document2.select("script[id=\"__NEXT_DATA__\"]").last().html();
                if (!data.equals("")) {
                    // Same __NEXT_DATA__ source as the Josh task; the link is at
                    // props.pageProps.video.videoUrl, under a literal Mitron folder.
                    JSONObject jSONObject = new JSONObject(data).getJSONObject("props").getJSONObject("pageProps").getJSONObject("video");
                    DownloaderActivity.this.mediaUrl = String.valueOf(jSONObject.getString("videoUrl"));
                    DownloaderActivity downloaderActivity = DownloaderActivity.this;
                    Utils.startDownload(downloaderActivity.mediaUrl, "/Video Downloader/Mitron/", downloaderActivity.activity, "mitron_" + System.currentTimeMillis() + ".mp4");
                    DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                    downloaderActivity2.mediaUrl = "";
                    downloaderActivity2.etText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class FacebookDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // Reads the last og:video tag. The saved name comes from getFileNameFromUrl, so it
                // is the media URL's last path segment without the query.
                DownloaderActivity.this.mediaUrl = document2.select("meta[property=\"og:video\"]").last().attr("content");
                if (!DownloaderActivity.this.mediaUrl.equals("")) {
                    try {
                        DownloaderActivity downloaderActivity = DownloaderActivity.this;
                        Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectoryFacebook, downloaderActivity.activity, downloaderActivity.getFileNameFromUrl(downloaderActivity.mediaUrl));
                        DownloaderActivity downloaderActivity2 = DownloaderActivity.this;
                        downloaderActivity2.mediaUrl = "";
                        downloaderActivity2.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public final class LikeeDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                this.document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Document document2 = (Document) obj;
            Utils.hideProgressDialog(DownloaderActivity.this.activity);
            try {
                // The pattern runs over the HTML as Jsoup re-serializes it, not the raw response.
                // The loop keeps the last match.
                Matcher matcher = DownloaderActivity.this.findDataPattern.matcher(document2.toString());
                String str = "";
                while (matcher.find()) {
                    // replaceFirst takes a regex, where "." matches any character, and replace
                    // then removes every ";" in the match, including any inside JSON strings.
                    str = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // With no match, str is "" and new JSONObject throws into the outer catch. Every
                // "_4" in the URL is removed: "clip_4.mp4" becomes "clip.mp4".
                DownloaderActivity.this.mediaUrl = new JSONObject(str).getString("video_url").replace("_4", "");
                if (!DownloaderActivity.this.mediaUrl.equals("")) {
                    try {
                        DownloaderActivity downloaderActivity = DownloaderActivity.this;
                        Utils.startDownload(downloaderActivity.mediaUrl, Utils.RootDirectoryLikee, downloaderActivity.activity, downloaderActivity.getFileNameFromUrl(downloaderActivity.mediaUrl));
                        downloaderActivity.mediaUrl = "";
                        downloaderActivity.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
