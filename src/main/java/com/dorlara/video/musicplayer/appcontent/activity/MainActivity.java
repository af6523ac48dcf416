/*
 * Runs the downloader's home screen: it takes a link from a share intent, the clipboard or the
 * text box, picks a service by substring tests, and either opens a per-service screen or starts a
 * download itself. Downloads take one of two routes: a CommonClassForAPI call whose result lands
 * in one of the DisposableObserver fields built in the constructor, or an AsyncTask subclass that
 * fetches the page with Jsoup and pulls the media address from a meta tag or embedded JSON. Both
 * routes show a progress dialog before the request and hide it in the result handler, then pass
 * the address to Utils.startDownload and clear urlInput. loadData has to run before any handler,
 * because it assigns urlInput, activity, api and clipboard, which every other method reads. On
 * Android M and later, each action first goes through a storage permission check, and the request
 * code says which action runs once the permissions are granted.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import app.parser.DialogHelper;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.CPU;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.appcontent.model.ResponseModel;
import com.dorlara.video.musicplayer.appcontent.model.TiktokModel;
import com.dorlara.video.musicplayer.appcontent.model.TwitterResponse;
import com.dorlara.video.musicplayer.appcontent.model.story.CandidatesModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ImageVersionModel;
import com.dorlara.video.musicplayer.appcontent.model.story.VideoVersionModel;
import com.dorlara.video.musicplayer.download_activity.Download_GalleryActivity;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.google.gson.Gson;

import app.ui.binding.DownloaderBinding;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.ads.BaseAdActivity;

import app.ui.handlers.MainUrlSubmit;
import app.ui.handlers.MainRefreshClick;
import app.ui.handlers.MainWhatsappLauncher;
import app.ui.handlers.DialogDismissClick;
import app.ui.handlers.MainLoginClick;
import app.ui.handlers.ClipboardChangeListener;

import strings.CookieHeaderBuilder;
import prefs.SessionPrefs;
import io.reactivex.observers.DisposableObserver;
import callbacks.ActionCallback;
import listeners.DebouncedClickListener;

public class MainActivity extends BaseAdActivity {
    /**
     * Code 0 matches none of the codes 100 to 114 handled in checkPermissionsAndRun and
     * onRequestPermissionsResult. Requesting with it therefore asks for the storage permissions
     * without opening any screen once they are granted.
     */
    public static final int defaultRequestCode = 0;
    public EditText urlInput;
    /**
     * LikeeTask uses this on the page text. The pattern needs at least one literal space after
     * "window.data" before the optional whitespace and "=". The lazy group then stops at the first
     * "});" sequence, so only the first closing brace followed by ";" ends the captured object.
     */
    public Pattern windowDataPattern;
    public ImageView instaButton;
    public RelativeLayout loginButton;
    public ClipboardManager clipboard;
    /**
     * Holds the key of the last intent extra that the loop in loadData visited. It is empty until
     * an intent with extras arrives.
     */
    public String extraKey;
    public CommonClassForAPI api;
    /**
     * Passed as the "CopyIntent" extra by every open* method. loadData overwrites it for each
     * extra key, so after the loop it reflects only the last key visited: the extracted URL if
     * that key was EXTRA_TEXT, otherwise "".
     */
    public String sharedUrl;
    public ImageView galleryButton;
    public ImageView facebookButton;
    /**
     * Filled in onActivityResult from the text box, and routed only when it is non-empty and the
     * whole string matches Patterns.WEB_URL.
     */
    public String inputUrl;
    /**
     * Points back at this instance. It is assigned in loadData and again in onResume, and the
     * observers and tasks pass it to Utils helpers, so it stays null until loadData has run.
     */
    public MainActivity activity;
    /**
     * Scratch slot shared by every observer and task for the media address being downloaded. Most
     * success paths reset it to "" after calling startDownload, so a later request does not see a
     * stale value.
     */
    public String mediaUrl;
    public RelativeLayout pasteButton;
    /**
     * Handles the JSON returned by fetchInstagramMedia. Any failure in parsing or in picking the
     * media ends in the login dialog.
     */
    public DisposableObserver instaCallback;
    public DisposableObserver mojCallback;
    public DisposableObserver mxTakaTakCallback;
    public DisposableObserver twitterCallback;
    /**
     * Both storage permissions are requested together. checkPermissionsAndRun requests only the
     * ones not yet granted.
     */
    public String[] storagePermissions;
    public DisposableObserver snackVideoCallback;
    public DisposableObserver tiktokCallback;
    /**
     * One shared listener serves the Instagram, Facebook and gallery buttons; it dispatches on the
     * view id.
     */
    public DebouncedClickListener clickListener;

    /**
     * The observers built here read urlInput and activity only when they fire. Every request that
     * feeds them starts from a handler wired in loadData, so those fields are set by the time a
     * response arrives.
     */
    public MainActivity() {
        this.extraKey = "";
        this.sharedUrl = "";
        this.inputUrl = "";
        this.instaCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                JsonObject res = (JsonObject) response;
                Utils.hideProgressDialog(activity);
                try {
                    // Gson deserialises the JSON text into a ResponseModel using the Type held by
                    // ResponseTypeToken.
                    ResponseModel example = new Gson().fromJson(res.toString(), (new ResponseTypeToken()).type);
                    example.toString();
                    // Only the first item is inspected. media_type 1 takes the image path; any
                    // other value, for example 2, is treated as a video and reads video_versions.
                    // An empty items list throws at get(0) and ends in the catch block below.
                    if (example.getItems().get(0).getMedia_type() == 1) {
                        ImageVersionModel imageVersion = example.getItems().get(0).getImage_versions2();
                        if (imageVersion != null) {
                            ArrayList<CandidatesModel> imageList = imageVersion.getCandidates();
                            if (imageList != null && imageList.size() > 0) {
                                // The first candidate in the list is downloaded. The name is built
                                // from the current time in milliseconds with a .png suffix, so two
                                // image saves in the same millisecond would get the same name.
                                Utils.startDownload(imageList.get(0).getUrl(), Utils.RootDirectoryInsta, MainActivity.this, "insta_" + System.currentTimeMillis() + ".png");
                                urlInput.setText("");
                            }
                        }
                    } else {
                        ArrayList<VideoVersionModel> videoLists = example.getItems().get(0).getVideo_versions();
                        if (videoLists != null && videoLists.size() > 0) {
                            // Video files are named after the first version's id rather than the
                            // time, so saving the same post twice produces the same file name.
                            Utils.startDownload(videoLists.get(0).getUrl(), Utils.RootDirectoryInsta, MainActivity.this, "insta_" + videoLists.get(0).getId() + ".mp4");
                            urlInput.setText("");
                            mediaUrl = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoginDialog(MainActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No separate hideProgressDialog call is needed here, because showLoginDialog
                // hides the dialog before showing its own.
                showLoginDialog(MainActivity.this);
            }

            @Override
            public void onComplete() {
                Utils.hideProgressDialog(activity);
            }
        };

        this.mojCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                TiktokModel res = (TiktokModel) response;
                Utils.hideProgressDialog(activity);
                try {
                    // Only the exact string "200" starts a download. Any other code just hides the
                    // dialog. A null code or null data throws inside the try and is only printed.
                    if (res.getResponsecode().equals("200")) {
                        // This callback passes a literal folder path, where the TikTok and
                        // Instagram callbacks use Utils root-directory constants.
                        Utils.startDownload(res.getData().getMainvideo(), "/Video Downloader/Moj/", activity,
                                "moj_" + System.currentTimeMillis() + ".mp4");
                        urlInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
        };
        // Compiled once per instance here rather than on every Likee result.
        this.windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
        this.mxTakaTakCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                TiktokModel res = (TiktokModel) response;
                Utils.hideProgressDialog(activity);
                try {
                    // Same contract as mojCallback: only the response code "200" downloads, and
                    // the file goes to its own folder under an "MX_" name prefix.
                    if (res.getResponsecode().equals("200")) {
                        Utils.startDownload(res.getData().getMainvideo(), "/Video Downloader/Mxtakatak/", activity,
                                "MX_" + System.currentTimeMillis() + ".mp4");
                        urlInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
        };
        this.twitterCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                TwitterResponse res = (TwitterResponse) response;
                Utils.hideProgressDialog(activity);
                try {
                    // The first entry's type decides the path. For an image, the first URL is used
                    // and named from its path by buildFileName.
                    mediaUrl = res.getVideos().get(0).getUrl();
                    if (res.getVideos().get(0).getType().equals("image")) {
                        Utils.startDownload(mediaUrl, Utils.RootDirectoryTwitter, activity, buildFileName(mediaUrl, "image"));
                        urlInput.setText("");
                    } else {
                        // For videos, the last entry wins. With three variants at indices 0, 1 and
                        // 2, index 2 is downloaded, replacing the address read from index 0 above.
                        mediaUrl = res.getVideos().get(res.getVideos().size() - 1).getUrl();
                        Utils.startDownload(mediaUrl, Utils.RootDirectoryTwitter, activity, buildFileName(mediaUrl, "mp4"));
                        urlInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached on any failure in the steps above, including an empty videos list,
                    // where get(0) throws. The user then sees the tweet-has-no-media message.
                    Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));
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
        };
        // Read by checkPermissionsAndRun, which requests only the entries that are not yet
        // granted.
        this.storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        this.snackVideoCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                JsonObject res = (JsonObject) response;
                Utils.hideProgressDialog(activity);
                try {
                    // Walks photo, then main_mv_urls, then element 0, then url. A missing key or
                    // an empty array throws and shows the snack-video toast in the catch block.
                    mediaUrl = res.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
                    Utils.startDownload(mediaUrl, Utils.RootDirectorySnackVideo, activity, "snackvideo_" + System.currentTimeMillis() + ".mp4");
                    mediaUrl = "";
                    urlInput.setText("");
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
        };
        this.tiktokCallback = new DisposableObserver() {
            @Override
            public void onNext(Object response) {
                TiktokModel res = (TiktokModel) response;
                Utils.hideProgressDialog(activity);
                try {
                    // Same "200" gate as the other observers that take a TiktokModel. Downloads
                    // land in Utils.RootDirectoryTikTok under a time-stamped name.
                    if (res.getResponsecode().equals("200")) {
                        Utils.startDownload(res.getData().getMainvideo(), Utils.RootDirectoryTikTok, activity,
                                "tiktok_" + System.currentTimeMillis() + ".mp4");
                        urlInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
        };
        // The listener is built with 2000L and receives clicks through onDebouncedClick. Each
        // button maps to the request code that checkPermissionsAndRun and
        // onRequestPermissionsResult use: rvFB is 104, rvGallery is 105 and rvInsta is 101. Below
        // Android M there is no runtime permission request, so each branch opens its screen
        // directly.
        this.clickListener = new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View view) {
                switch (view.getId()) {
                    case R.id.rvFB:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissionsAndRun(104);
                        } else {
                            openFacebook();
                        }
                        break;
                    case R.id.rvGallery:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissionsAndRun(105);
                        } else {
                            openGallery();
                        }
                        break;
                    case R.id.rvInsta:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissionsAndRun(101);
                        } else {
                            openInstagram();
                        }
                        break;
                }
            }
        };
    }



    /**
     * Left empty; all view lookup and wiring happen in loadData.
     */
    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        // Order matters here. urlInput, clipboard, activity and api are assigned before the intent
        // loop, the listeners and pasteFromClipboard, all of which read them.
        RelativeLayout mainlayout = findViewById(R.id.mainLayout);
        SharedPreferences themePrefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        // The stored theme index defaults to 0. Any value outside 0 to 11 matches no case and
        // keeps the bg_theme1 set just below.
        int savedTheme = themePrefs.getInt("theme", 0);
        int bg = R.drawable.bg_theme1;

        switch (savedTheme) {
            case 0:  bg = R.drawable.bg_theme1;  break;
            case 1:  bg = R.drawable.bg_theme2;  break;
            case 2:  bg = R.drawable.bg_theme3;  break;
            case 3:  bg = R.drawable.bg_theme4;  break;
            case 4:  bg = R.drawable.bg_theme5;  break;
            case 5:  bg = R.drawable.bg_theme6;  break;
            case 6:  bg = R.drawable.bg_theme7;  break;
            case 7:  bg = R.drawable.bg_theme8;  break;
            case 8:  bg = R.drawable.bg_theme9;  break;
            case 9:  bg = R.drawable.bg_theme10; break;
            case 10: bg = R.drawable.bg_theme11; break;
            case 11: bg = R.drawable.bg_theme12; break;
        }
        mainlayout.setBackgroundResource(bg);
        loadNativeAd();
        LinearLayout RLDownloadLayout = findViewById(R.id.RLDownloadLayout);
        RelativeLayout RLTopLayout = findViewById(R.id.RLTopLayout);
        this.urlInput = findViewById(R.id.et_text);
        LinearLayout lnrmain = findViewById(R.id.lnr_main);
        this.loginButton = findViewById(R.id.login_btn1);
        this.galleryButton = findViewById(R.id.rvGallery);
        this.facebookButton = findViewById(R.id.rvFB);
        this.instaButton = findViewById(R.id.rvInsta);
        this.pasteButton = findViewById(R.id.tv_paste);
        this.activity = this;
        this.api = CommonClassForAPI.getInstance(this);
        this.activity.getSharedPreferences("AppLangPref", MODE_PRIVATE).edit();
        // Utils.createFileFolder is also called at the start of every download method. It runs
        // again further down after the listeners are set.
        Utils.createFileFolder();
        this.clipboard = (ClipboardManager) this.activity.getSystemService(CLIPBOARD_SERVICE);
        // handleIntentUrl runs once per extra key with that key's getString value.
        // Bundle.getString gives null for a non-string extra, and handleIntentUrl then throws on
        // contains and catches it. Several matching extras can each trigger a screen.
        if (this.activity.getIntent().getExtras() != null) {
            for (String key : this.activity.getIntent().getExtras().keySet()) {
                this.extraKey = key;
                String result = this.activity.getIntent().getExtras().getString(this.extraKey);
                if (this.extraKey.equals("android.intent.extra.TEXT")) {
                    this.sharedUrl = this.activity.getIntent().getExtras().getString(this.extraKey);
                    // extractUrl keeps only the first web-address substring of the shared text, or
                    // "" when there is none.
                    this.sharedUrl = extractUrl(this.sharedUrl);
                } else {
                    this.sharedUrl = "";
                }
                handleIntentUrl(result);
            }
        }

        // The listener is registered on every loadData call. The ClipboardChangeListener is
        // created with no reference to this activity.
        if (clipboard != null) {
            clipboard.addPrimaryClipChangedListener(new ClipboardChangeListener());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for storage access up front with code 0, so the grant does not open any screen.
            checkPermissionsAndRun(defaultRequestCode);
        }
        this.instaButton.setOnClickListener(clickListener);
        this.facebookButton.setOnClickListener(clickListener);
        this.galleryButton.setOnClickListener(clickListener);
        // login_btn1 submits the typed link through MainUrlSubmit, and tv_paste is handled by
        // MainRefreshClick.
        this.loginButton.setOnClickListener(new MainUrlSubmit(this));
        this.pasteButton.setOnClickListener(new MainRefreshClick(this));
        Utils.createFileFolder();
        // Fills the text box from the clipboard when it holds a recognised link; otherwise
        // pasteFromClipboard leaves the box empty.
        pasteFromClipboard();
    }

    @Override
    public final ViewBinding createBinding() {
        // Supplies the view binding that BaseAdActivity inflates for this screen.
        return DownloaderBinding.inflate(getLayoutInflater());
    }


    /**
     * Static, but it takes the activity and reads its activity field to hide the progress dialog.
     * That field must already be set, which loadData ensures.
     */
    public static void showLoginDialog(MainActivity activity) {
        Utils.hideProgressDialog(activity.activity);
        Dialog del = new Dialog(activity);
        del.setContentView(R.layout.d_dialog);
        // A ColorDrawable of 0 is fully transparent, so only the d_dialog layout's own background
        // shows.
        del.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        del.setCancelable(true);
        ((TextView) del.findViewById(R.id.tv_description)).setText("You have to login to Instagram in order to download some videos, Please login.");
        ((TextView) del.findViewById(R.id.tv_quit_learning)).setText("Login Instagram");
        del.show();
        Button btndel = del.findViewById(R.id.btn_cancel);
        btndel.setAllCaps(false);
        // With the cancel button hidden, the dialog can only be left through Login, or through
        // back or an outside tap, which setCancelable(true) allows.
        btndel.setVisibility(View.GONE);
        btndel.setOnClickListener(new DialogDismissClick(del));
        Button BtnNext = del.findViewById(R.id.btn_ok);
        BtnNext.setText("Login");
        BtnNext.setAllCaps(false);
        // MainLoginClick receives both the activity and the dialog, so the login action can close
        // the dialog itself.
        BtnNext.setOnClickListener(new MainLoginClick(activity, del));
    }

    /**
     * Patterns.WEB_URL with find() returns the first URL-shaped run anywhere in the text. Text
     * with no match gives "", not null.
     */
    public static String extractUrl(String input) {
        Matcher matcher = Patterns.WEB_URL.matcher(input);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group();
    }

    /**
     * Returns false after issuing a permission request; the chosen action then runs later in
     * onRequestPermissionsResult under the same code. Returns true when nothing is missing, after
     * running the action mapped to the code. Codes without a mapping, such as 0, run nothing.
     */
    public final boolean checkPermissionsAndRun(int requestCode) {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            // Request all unresolved permissions in one popup
            ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[0]), requestCode);
            return false;
        } else {
            // All permissions granted: run the action for this request code
            if (requestCode == 100) openLikee();
            else if (requestCode == 101) openInstagram();
            else if (requestCode == 102) showInterstitialAfterDelay(new MainWhatsappLauncher(this));
            else if (requestCode == 103) openTikTok();
            else if(requestCode == 104)openFacebook();
            else if(requestCode == 105)openGallery();
            else if(requestCode == 106)openTwitter();
            else if(requestCode == 107)openShareChat();
            else if(requestCode == 108)openRoposo();
            else if(requestCode == 109)openSnackVideo();
            else if(requestCode == 110)openJosh();
            else if(requestCode == 111)openChingari();
            else if(requestCode == 112)openMitron();
            else if(requestCode == 113)openMxTakaTak();
            else if(requestCode == 114)openMoj();
            // true is also returned for codes that map to no action, so the result only means that
            // no request was issued.
            return true;
        }
    }
    /**
     * Like every open* method, this waits on the base class's showInterstitialAfterDelay and
     * starts the screen only inside the callback, passing sharedUrl as "CopyIntent".
     */
    public final void openTwitter() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, TwitterActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Same interstitial-then-start pattern. ChingariActivity receives the shared URL, which may be
     * "" when no text extra arrived.
     */
    public final void openChingari() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, ChingariActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Reached from the rvFB button, from "facebook.com" or "fb" in shared text, and from
     * permission code 104.
     */
    public final void openFacebook() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, FacebookActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * The gallery screen takes no "CopyIntent" extra, unlike the per-service screens.
     */
    public final void openGallery() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                startActivity(new Intent(activity, Download_GalleryActivity.class));
            }
        });
    }
    /**
     * Takes the numeric tweet id produced by downloadTwitterVideo, not the full link. Without a
     * network connection it shows a toast and returns before any dialog appears. When api is null
     * nothing is shown and no request is made.
     */
    public final void fetchTwitterData(String url) {
        try {
            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
                return;
            }
            if (this.api != null) {
                Utils.showProgressDialog(activity);
                this.api.callTwitterApi(this.twitterCallback, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The super call runs first so the base class still sees every result before this
            // screen filters for its own.
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 100 with RESULT_OK is handled. This is separate from permission
            // code 100 (Likee), because activity results and permission results arrive through
            // different callbacks.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                data.getStringExtra("key");
                // The assignment inside the condition stores the text box into inputUrl. It runs
                // only when the stored IsInstaLogin flag is true, because && short-circuits.
                if (SessionPrefs.getInstance(activity).getBoolean("IsInstaLogin") && !(this.inputUrl = this.urlInput.getText().toString()).equals("")) {
                    // matches() requires the whole input to be a URL, unlike extractUrl's find().
                    // Text with leading words is rejected with a toast.
                    if (!Patterns.WEB_URL.matcher(this.inputUrl).matches()) {
                        Utils.setToast(this.activity, getResources().getString(R.string.enter_valid_url));
                    } else {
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
        // Back presses go through the base class's invokeCallback, and the real back action runs
        // only inside the callback it receives.
        invokeCallback(new ActionCallback() {
            @Override
            public void onAction() {
                MainActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-fetching activity and clipboard on each resume keeps them set when the screen
        // returns. pasteFromClipboard then replaces whatever the box held.
        this.activity = this;
        this.clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        pasteFromClipboard();
    }

    /**
     * First match wins, and this order differs from routeUrl. Here "mxtakatak" is tested before
     * "moj", so shared text containing both opens MxTakaTak, while routeUrl would send it to Moj.
     * The "fb" test matches any text holding those two letters. A null result throws on contains
     * and is swallowed by the catch.
     */
    public final void handleIntentUrl(String result) {
        try {
            // "likee" is tested first, so a Likee link that also mentions another service still
            // opens the Likee screen.
            if (result.contains("likee")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndRun(100);
                } else {
                    openLikee();
                }
            } else {
                if (result.contains("instagram.com")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissionsAndRun(101);
                    } else {
                        openInstagram();
                    }
                } else if (result.contains("facebook.com") || result.contains("fb")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissionsAndRun(104);
                    } else {
                        openFacebook();
                    }
                } else if (result.contains("tiktok.com")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissionsAndRun(103);
                    } else {
                        openTikTok();
                    }
                }
                else if(result.contains("twitter.com")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(106);
                    }
                    else{
                        openTwitter();
                    }
                }
                else if(result.contains("sharechat")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(107);
                    }
                    else{
                        openShareChat();
                    }
                }
                else if(result.contains("roposo")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(108);
                    }
                    else{
                        openRoposo();
                    }
                }
                else if(result.contains("snackvideo") || result.contains("sck.io")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(109);
                    }
                    else{
                        openSnackVideo();
                    }
                }
                else if(result.contains("josh")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(110);
                    }
                    else{
                        openJosh();
                    }
                }
                else if(result.contains("chingari")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(111);
                    }
                    else{
                        openChingari();
                    }
                }
                else if(result.contains("mitron")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(112);
                    }
                    else{
                        openMitron();
                    }
                }
                else if(result.contains("mxtakatak")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(113);
                    }
                    else{
                        openMxTakaTak();
                    }
                }
                else if(result.contains("moj")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkPermissionsAndRun(114);
                    }
                    else{
                        openMoj();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openInstagram() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, InstagramActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }


    public final void openJosh() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, JoshActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openLikee() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, LikeeActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openMxTakaTak() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, MXTakaTakActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openMitron() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, MitronActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openMoj() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, MojActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openRoposo() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, RoposoActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openShareChat() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, ShareChatActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openSnackVideo() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, SnackVideoActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    public final void openTikTok() {
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(activity, TikTokActivity.class);
                intent.putExtra("CopyIntent", MainActivity.this.sharedUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * The box is cleared first, so a clipboard without a recognised link leaves it empty rather
     * than keeping older text.
     */
    public final void pasteFromClipboard() {
        try {
            this.urlInput.setText("");
            if (this.clipboard.hasPrimaryClip()) {
                // Both branches apply the same keyword list. The second one covers clips whose
                // description does not report text/plain but whose first item still has text.
                if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = this.clipboard.getPrimaryClip().getItemAt(0);
                    // The "likee" test appears twice; the list differs from handleIntentUrl by
                    // testing "myjosh" and "mxtaka" instead of "josh" and "mxtakatak".
                    if (!item.getText().toString().contains("likee") && !item.getText().toString().contains("instagram.com") && !item.getText().toString().contains("facebook.com") && !item.getText().toString().contains("fb") && !item.getText().toString().contains("twitter.com") && !item.getText().toString().contains("likee") && !item.getText().toString().contains("sharechat") && !item.getText().toString().contains("roposo") && !item.getText().toString().contains("snackvideo") && !item.getText().toString().contains("sck.io") && !item.getText().toString().contains("chingari") && !item.getText().toString().contains("myjosh") && !item.getText().toString().contains("mitron") && !item.getText().toString().contains("tiktok") && !item.getText().toString().contains("moj") && !item.getText().toString().contains("mxtaka")) {
                        return;
                    }
                    this.urlInput.setText(item.getText().toString());
                } else if (this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("facebook.com") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("fb") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("snackvideo") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("sck.io") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("myjosh") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mitron") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("moj") || this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mxtaka")) {
                    this.urlInput.setText(this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch checks only grantResults[0]. That slot holds whichever storage permission
        // was requested first: WRITE when it was missing, otherwise READ.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes mirror checkPermissionsAndRun. A denial or an empty result array, which comes
        // from a cancelled request, opens nothing and shows no message.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showInterstitialAfterDelay(new MainWhatsappLauncher(this));
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openRoposo();
            }
        } else if (requestCode == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSnackVideo();
            }
        } else if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openJosh();
            }
        } else if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openChingari();
            }
        } else if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMitron();
            }
        } else if (requestCode == 113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMxTakaTak();
            }
        } else if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMoj();
            }
        }
    }

    /**
     * The URI is rebuilt with a null query, so any tracking parameters are dropped before the
     * suffix is added. For a path like /p/abc/ with "?utm=1", only the scheme, host, path and
     * fragment survive.
     */
    public final void fetchInstagramMedia(String url) {
        URI uri;
        String link;
        link = "";
        StringBuilder sb = new StringBuilder();
        try {
            uri = new URI(url);
            uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            link = uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
        // The request address is what DialogHelper.concat returns for the cleaned link and the
        // "?__a=1" suffix.
        link = DialogHelper.concat(sb, link, "?__a=1");
        if (!new Utils(this.activity).isNetworkAvailable()) {
            Utils.setToast(this.activity, getResources().getString(R.string.no_net_conn));
        } else if (this.api != null) {
            Utils.showProgressDialog(this.activity);
            // The cookie header is "ds_user_id=" plus the stored user_id, then "; sessionid=" plus
            // the stored session_id. A missing login therefore sends whatever SessionPrefs returns
            // for absent keys.
            this.api.callResult(this.instaCallback, link, CookieHeaderBuilder.newBuilder("ds_user_id=").append(SessionPrefs.getInstance(this.activity).getString("user_id")).append("; sessionid=").append(SessionPrefs.getInstance(this.activity).getString("session_id")).toString());
        }
    }

    /**
     * Any URL containing "likee" is accepted. The page is fetched off the main thread by
     * LikeeTask, which hides the dialog shown here.
     */
    public final void downloadLikeeVideo() {
        try {
            Utils.createFileFolder();
            String url = this.urlInput.getText().toString();
            if (url.contains("likee")) {
                Utils.showProgressDialog(this.activity);
                new LikeeTask().execute(new String[]{url});
            } else {
                Utils.setToast(this.activity, this.getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadInstagramVideo() {
        try {
            Utils.createFileFolder();
            if (new URL(this.urlInput.getText().toString()).getHost().matches("(www\\.)?instagram\\.com")) {
                fetchInstagramMedia(this.urlInput.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadFacebookVideo() {
        try {
            Utils.createFileFolder();
            String url = urlInput.getText().toString();
            // The test runs on the raw text, not the host, so "fb.watch" and "fb.gg" short links
            // are accepted alongside any text containing "facebook".
            if (url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg")) {
                Utils.showProgressDialog(activity);
                new FacebookTask().execute(new String[]{urlInput.getText().toString()});
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadTwitterVideo() {
        try {
            Utils.createFileFolder();
            // The host check allows any host containing "twitter.com", such as a mobile subdomain.
            if (new URL(this.urlInput.getText().toString()).getHost().contains("twitter.com")) {
                String url = this.urlInput.getText().toString();
                Long id = null;
                try {
                    // Splitting on "/" puts the id at index 5. For a link split into "scheme:",
                    // "", host, user, "status", "123?s=20", index 5 is "123?s=20", and the split
                    // on "?" leaves "123".
                    String s = url.split("\\/")[5].split("\\?")[0];
                    id = Long.parseLong(s);
                } catch (Exception e) {
                }
                // A non-numeric or missing segment leaves id null, and nothing happens: no toast
                // and no request.
                if (id != null) {
                    fetchTwitterData(String.valueOf(id));
                }
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadShareChatVideo() {
        try {
            Utils.createFileFolder();
            // As with the other host checks, a typed link without a scheme makes new URL throw.
            // That is only printed, so the user sees no toast.
            if (new URL(this.urlInput.getText().toString()).getHost().contains("sharechat")) {
                Utils.showProgressDialog(activity);
                new ShareChatTask().execute(new String[]{this.urlInput.getText().toString()});
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadRoposoVideo() {
        try {
            Utils.createFileFolder();
            if (new URL(this.urlInput.getText().toString()).getHost().contains("roposo")) {
                Utils.showProgressDialog(activity);
                new RoposoTask().execute(new String[]{this.urlInput.getText().toString()});
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadSnackVideo() {
        try {
            Utils.createFileFolder();
            // Two hosts lead to two routes: full snackvideo pages go through SnackVideoTask's page
            // scrape, while sck.io short links go straight to the signed API call.
            String host = new URL(this.urlInput.getText().toString()).getHost();
            if (host.contains("snackvideo")) {
                Utils.showProgressDialog(activity);
                new SnackVideoTask().execute(new String[]{this.urlInput.getText().toString()});
            } else if (host.contains("sck.io")) {
                fetchSnackVideoApi(this.urlInput.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two lists. params becomes the query string, and signParams, which also holds
     * shortKey, os and client_key, is sorted, concatenated and passed to CPU.readClock, whose
     * result is sent as sig. shortKey, os, sig and the client key also go to callSnackVideoData as
     * separate arguments.
     */
    public final void fetchSnackVideoApi(String url) {
        URI uri;

        try {
            uri = new URI(url);
        }
        catch(Exception e) {
            e.printStackTrace();
            uri = null;
        }

        // String.split drops trailing empty strings, so a path ending in "/" still yields its last
        // real segment. For example "/s/Ab12/" gives "Ab12".
        String[] pathParts = uri.getPath().split("/");
        String shortKey = pathParts[pathParts.length - 1];
        StringBuilder deviceIdBuilder = new StringBuilder();
        deviceIdBuilder.append("ANDROID_");
        // The device id is "ANDROID_" followed by the Settings.Secure android_id value for this
        // device.
        deviceIdBuilder.append(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        String deviceId = deviceIdBuilder.toString();
        ArrayList<String> params = new ArrayList<String>();
        params.add("mod=OnePlus(ONEPLUS A5000)");
        params.add("lon=0");
        params.add("country_code=in");
        params.add("did=" + deviceId);
        params.add("app=1");
        params.add("oc=UNKNOWN");
        params.add("egid=");
        params.add("ud=0");
        params.add("c=GOOGLE_PLAY");
        params.add("sys=KWAI_BULLDOG_ANDROID_9");
        params.add("appver=2.7.1.153");
        params.add("mcc=0");
        params.add("language=en-in");
        params.add("lat=0");
        params.add("ver=2.7");
        // A copy, so the three entries added next take part in the signature but not in the query
        // built from params.
        ArrayList<String> signParams = new ArrayList<String>(params);
        signParams.add("shortKey=" + shortKey);
        signParams.add("os=android");
        signParams.add("client_key=YOUR_CLIENT_KEY");
        try {
            Collections.sort(signParams);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Charset utf8 = Charset.forName("UTF-8");
        // The sorted entries are joined with no separator before UTF-8 encoding, for example
        // "app=1appver=…c=…".
        byte data[] = TextUtils.join("", signParams).getBytes(utf8);
        String sig = CPU.readClock(this, data);

        try {
            // The signature is computed before this network check. An offline device gets only the
            // toast, and no request is made.
            if(!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
                return;
            }

            if(this.api != null) {
                Utils.showProgressDialog(this.activity);
                StringBuilder stringBuilder = new StringBuilder();
                // Only the base params are joined with "&". The signed extras travel as separate
                // arguments to callSnackVideoData.
                String queries = TextUtils.join("&", params);
                stringBuilder.append("https://g-api.snackvideo.com/rest/bulldog/share/get?");
                stringBuilder.append(queries);
                this.api.callSnackVideoData(this.snackVideoCallback, stringBuilder.toString(), shortKey, "android", sig, "YOUR_CLIENT_KEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scraped by ChingariTask through its og:video:secure_url meta tag.
     */
    public final void downloadChingari() {
        try {
            Utils.createFileFolder();
            if (new URL(urlInput.getText().toString()).getHost().contains("chingari")) {
                Utils.showProgressDialog(activity);
                new ChingariTask().execute(new String[]{urlInput.getText().toString()});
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
            // Requires "myjosh" in the host, while routeUrl sends any text containing "josh" here.
            // Other Josh hosts therefore get the enter-URL toast.
            if(new URL(this.urlInput.getText().toString()).getHost().contains("myjosh")) {
                Utils.showProgressDialog(this.activity);
                new JoshTask().execute(new String[]{this.urlInput.getText().toString()});
                return;
            }

            Utils.setToast(this.activity, this.getResources().getString(R.string.enter_url));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadTikTokVideo() {
        try {
            Utils.createFileFolder();
            if (this.urlInput.getText().toString().contains("tiktok")) {
                // The progress dialog is shown before the network check, so the no-network path
                // hides it again.
                Utils.showProgressDialog(this.activity);
                String url = this.urlInput.getText().toString();
                try {
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(this.activity, "No Internet Connection");
                    } else if (this.api != null) {
                        // The request goes out only when api is non-null; otherwise the progress
                        // dialog stays up with nothing to hide it.
                        this.api.callTiktokVideo(this.tiktokCallback, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(this.activity, "Enter Valid Url");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * Uses the same callTiktokVideo endpoint as TikTok and MxTakaTak but routes the result to
     * mojCallback. The text is trimmed before both the test and the request.
     */
    public final void downloadMojVideo() {
        try {
            Utils.createFileFolder();
            if (this.urlInput.getText().toString().trim().contains("moj")) {
                Utils.showProgressDialog(this.activity);
                String url = this.urlInput.getText().toString().trim();
                try {
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(this.activity, "No Internet Connection");
                    } else if (this.api != null) {
                        this.api.callTiktokVideo(this.mojCallback, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(this.activity, "Enter Valid Url");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * Same flow as downloadMojVideo with mxTakaTakCallback. It requires "mxtakatak", while
     * pasteFromClipboard accepts the shorter "mxtaka".
     */
    public final void downloadMxTakaTakVideo() {
        try {
            Utils.createFileFolder();
            if (this.urlInput.getText().toString().trim().contains("mxtakatak")) {
                Utils.showProgressDialog(this.activity);
                String url = this.urlInput.getText().toString().trim();
                try {
                    if (!new Utils(this.activity).isNetworkAvailable()) {
                        Utils.hideProgressDialog(this.activity);
                        Utils.setToast(this.activity, "No Internet Connection");
                    } else if (this.api != null) {
                        this.api.callTiktokVideo(this.mxTakaTakCallback, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(this.activity, "Enter Valid Url");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * First substring match wins. "moj" is tested before "mxtakatak" and "tiktok", so text
     * containing "moj" anywhere goes to Moj. Text matching nothing does nothing.
     */
    public final void routeUrl(String url) {
        try {
            // Each branch re-reads urlInput inside its download method rather than using this url
            // argument, so the argument only selects the branch.
            if (url.contains("likee")) {
                downloadLikeeVideo();
            } else if (url.contains("instagram.com")) {
                downloadInstagramVideo();
            } else if (url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg")) {
                downloadFacebookVideo();
            } else if (url.contains("twitter.com")) {
                downloadTwitterVideo();
            } else if (url.contains("sharechat")) {
                downloadShareChatVideo();
            } else if (url.contains("roposo")) {
                downloadRoposoVideo();
            } else if (url.contains("snackvideo") || url.contains("sck.io")) {
                downloadSnackVideo();
            } else if (url.contains("josh")) {
                downloadJosh();
            } else if (url.contains("chingari")) {
                downloadChingari();
            } else if (url.contains("mitron")) {
                downloadMitron();
            } else if (url.contains("moj")) {
                downloadMojVideo();
            } else if (url.contains("mxtakatak")) {
                downloadMxTakaTakVideo();
            } else if (url.contains("tiktok")) {
                downloadTikTokVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the text after the last "=" and appends it to the fixed web video path. For
     * "…?id=42" that gives "…/video/42". Text without "=" is appended whole.
     */
    public final void downloadMitron() {
        try {
            Utils.createFileFolder();
            String url = this.urlInput.getText().toString();
            if (url.contains("mitron")) {
                Utils.showProgressDialog(this.activity);
                String[] urlSplit = url.split("=");
                new MitronTask().execute(new String[]{"https://web.mitron.tv/video/" + urlSplit[urlSplit.length - 1]});
            } else {
                Utils.setToast(this.activity, this.getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last segment of the URL path. "/v/clip.mp4" gives "clip.mp4", and an empty path
     * gives "". Only a malformed URL falls back to a millisecond-stamped .mp4 name.
     */
    public final String getFileNameFromUrl(String url) {
        try {
            return "" + new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Both branches derive the name the same way from the URL path. type only chooses the fallback
     * extension for a malformed URL: .jpg for "image", .mp4 for anything else.
     */
    public final String buildFileName(String url, String type) {
        if (type.equals("image")) {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".jpg";
            }
        } else {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".mp4";
            }
        }
    }

    /**
     * Shows the last og:video meta tag's content. A failed fetch returns a null document, and the
     * NullPointerException in onPostExecute ends the task quietly after the dialog is hidden.
     */
    public final class FacebookTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                // The cast works because execute receives a String[] as its whole varargs array.
                // Jsoup's get() fetches and parses the page on the background thread.
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                // last() returns null when no og:video tag exists. The resulting
                // NullPointerException is caught just below and the task returns without a
                // download.
                mediaUrl = (document.select("meta[property=\"og:video\"]").last()).attr("content");
                if (mediaUrl.equals("")) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                // The saved file is named from the media URL's path through getFileNameFromUrl,
                // not time-stamped as in most other tasks.
                Utils.startDownload(mediaUrl, Utils.RootDirectoryFacebook, activity, getFileNameFromUrl(mediaUrl));
                mediaUrl = "";
                urlInput.setText("");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Reads the last og:video:secure_url tag. Unlike FacebookTask, a single catch-all covers both
     * the lookup and the download.
     */
    public final class ChingariTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                mediaUrl = (document.select("meta[property=\"og:video:secure_url\"]").last()).attr("content");
                if (!mediaUrl.equals("")) {
                    // An empty content attribute skips the download and leaves urlInput as it was.
                    Utils.startDownload(mediaUrl, "/Video Downloader/Chingari/", activity, "chingari_" + System.currentTimeMillis() + ".mp4");
                    mediaUrl = "";
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the Next.js __NEXT_DATA__ script and walks props, pageProps, video, videoUrl. Any
     * missing key throws JSONException, which is printed, and nothing downloads.
     */
    public final class MitronTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            // Assigning the Document to an Element works because Document extends Element in
            // Jsoup; only select is needed here.
            Element element = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                String newData = (element.select("script[id=\"__NEXT_DATA__\"]").last()).html();
                if (!newData.equals("")) {
                    mediaUrl = String.valueOf(new JSONObject(newData).getJSONObject("props").getJSONObject("pageProps").getJSONObject("video").getString("videoUrl"));
                    Utils.startDownload(mediaUrl, "/Video Downloader/Mitron/", activity, "mitron_" + System.currentTimeMillis() + ".mp4");
                    mediaUrl = "";
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same __NEXT_DATA__ approach as MitronTask, with the path props, pageProps, detail, data,
     * mp4_url.
     */
    public final class JoshTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Element element = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                String newData = (element.select("script[id=\"__NEXT_DATA__\"]").last()).html();
                if (!newData.equals("")) {
                    mediaUrl = String.valueOf(new JSONObject(newData).getJSONObject("props").getJSONObject("pageProps").getJSONObject("detail").getJSONObject("data").getString("mp4_url"));
                    Utils.startDownload(mediaUrl, "/Video Downloader/Josh/", activity, "josh_" + System.currentTimeMillis() + ".mp4");
                    mediaUrl = "";
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts the window.data object with windowDataPattern, then reads video_url from it.
     */
    public final class LikeeTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            Matcher m;
            String newData = "";
            try {
                m = windowDataPattern.matcher(document.toString());
                // The loop keeps overwriting newData, so only the last match in the page is used.
                while (m.find()) {
                    // replaceFirst treats "window.data = " as a regex, where "." matches any
                    // character. replace(";", "") then removes every semicolon, including any
                    // inside the JSON text.
                    newData = m.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // Every "_4" in the address is removed, so "abc_4.mp4" becomes "abc.mp4". If no
                // match was found, newData is "" and the JSONObject constructor throws into the
                // outer catch.
                mediaUrl = new JSONObject(newData).getString("video_url").replace("_4", "");
                if (!mediaUrl.equals("")) {
                    try {
                        Utils.startDownload(mediaUrl, Utils.RootDirectoryLikee, activity, getFileNameFromUrl(mediaUrl));
                        mediaUrl = "";
                        urlInput.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Two lookups run in sequence: og:video first, then og:video:url. If either tag is missing,
     * last() gives null, and the task returns with no download.
     */
    public final class RoposoTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                mediaUrl = (document.select("meta[property=\"og:video\"]").last()).attr("content");
                // imgSrc keeps the og:video value but nothing reads it afterwards; only the
                // og:video:url content decides the download.
                String imgSrc = mediaUrl;
                mediaUrl = (document.select("meta[property=\"og:video:url\"]").last()).attr("content");
                if (mediaUrl.equals("")) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                Utils.startDownload(mediaUrl, Utils.RootDirectoryRoposo, activity, "roposo_" + System.currentTimeMillis() + ".mp4");
                mediaUrl = "";
                urlInput.setText("");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same two-stage shape as FacebookTask, but it reads og:video:secure_url and saves under a
     * time-stamped "sharechat_" name.
     */
    public final class ShareChatTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            try {
                mediaUrl = (document.select("meta[property=\"og:video:secure_url\"]").last()).attr("content");
                if (mediaUrl.equals("")) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                Utils.startDownload(mediaUrl, Utils.RootDirectoryShareChat, activity, "sharechat_" + System.currentTimeMillis() + ".mp4");
                mediaUrl = "";
                urlInput.setText("");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Finds the first script containing window.__INITIAL_STATE__ and cuts out its JSON. It then
     * calls fetchSnackVideoApi with the page's shortUrl, so the file is actually fetched through
     * snackVideoCallback.
     */
    public final class SnackVideoTask extends AsyncTask {
        public Document document;

        @Override
        public Object doInBackground(Object[] urls) {
            try {
                this.document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            Document document = (Document) result;
            Utils.hideProgressDialog(MainActivity.this.activity);
            String dataValue = "";
            try {
                Iterator<Element> it = (document.select("script")).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String body = it.next().data();
                    if (body.contains("window.__INITIAL_STATE__")) {
                        // The cut runs from the first "{" to the first "};", then the dropped "}"
                        // is added back. For `={"a":{"b":1}};` the "};" sits at the outer close,
                        // so the result is `{"a":{"b":1}}`. A nested object closing just before
                        // some other ";" would end the cut early.
                        dataValue = body.substring(body.indexOf("{"), body.indexOf("};")) + "}";
                        break;
                    }
                }
                // No matching script leaves dataValue "", and the task returns after hiding the
                // dialog.
                if (dataValue.equals("")) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                JSONObject json = new JSONObject(dataValue);
                // mp4Url is read into mediaUrl only to check that the key exists. It is cleared
                // two lines later, and the download comes from the API response instead.
                mediaUrl = json.getJSONObject("sharePhoto").getString("mp4Url");
                // fetchSnackVideoApi shows its own progress dialog, so a second dialog cycle
                // follows the one this task just hid.
                fetchSnackVideoApi(json.getString("shortUrl"));
                mediaUrl = "";
                urlInput.setText("");
            } catch (Exception e2) {
                try {
                    e2.printStackTrace();
                } catch (NullPointerException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
