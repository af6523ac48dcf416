/*
 * Screen for downloading media from pasted Instagram post links and, once logged in, browsing
 * followed users' stories. loadData wires the views and click handlers; if session prefs show a
 * login, it requests the story tray right away. storiesCallback fills a horizontal user list. A
 * tap on a user reaches onStoryClick, whose result goes to storyDetailCallback and fills a
 * two-column story grid. Every request carries a cookie string built from the stored user_id and
 * session_id. The login dialog opens LoginActivity with request code 100, and onActivityResult
 * re-reads the login flag to refresh the screen.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.dorlara.video.musicplayer.appcontent.model.ResponseModel;
import com.dorlara.video.musicplayer.appcontent.model.story.CandidatesModel;
import com.dorlara.video.musicplayer.appcontent.model.story.FullDetailModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ImageVersionModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;
import com.dorlara.video.musicplayer.appcontent.model.story.StoryModel;
import com.dorlara.video.musicplayer.appcontent.model.story.TrayModel;
import com.dorlara.video.musicplayer.appcontent.model.story.VideoVersionModel;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.google.gson.Gson;

import story.StoryClickListener;

import app.ads.BaseAdActivity;

import app.gallery.StoryItemAdapter;
import app.gallery.StoryTrayAdapter;

import app.ui.binding.InstagramBinding;

import app.ui.handlers.InstagramHowtoClick;
import app.ui.handlers.InstagramLoginClick;
import app.ui.handlers.InstagramLogoutClick;
import app.ui.handlers.InstagramOpenAppDialog;
import app.ui.handlers.InstagramRefreshClick;
import app.ui.handlers.InstagramStoriesCallback;
import app.ui.handlers.InstagramUrlSubmit;

import prefs.SessionPrefs;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import models.FileNameInfo;

import instagram.PostFetcher;

import io.reactivex.observers.DisposableObserver;

import callbacks.ActionCallback;

import listeners.DebouncedClickListener;

/**
 * Implements StoryClickListener so the tray and story adapters, which are given this activity, can
 * report taps through onStoryClick and onNodeClick; the handler objects built in loadData also
 * receive this activity.
 */
public class InstagramActivity extends BaseAdActivity implements StoryClickListener {



    /**
     * Set to this in both loadData and onResume, and used as the Context for Utils, SessionPrefs
     * and the API singleton.
     */
    public InstagramActivity activityContext;
    public EditText urlEditText;
    public RelativeLayout pasteLayout;
    public ImageView howToDownloadImage;
    public ImageView openInstagramButton;
    public Switch loginSwitch;
    public RelativeLayout loginButtonLayout;
    /**
     * Looked up again in onResume just before pasteUrlFromClipboard reads from it.
     */
    public ClipboardManager clipboardManager;

    public RecyclerView userListRecycler, storiesRecycler;

    /**
     * Obtained once in loadData; loadStories and onStoryClick quietly skip their request while it
     * is still null.
     */
    public CommonClassForAPI commonApi;
    public TextView viewStoriesText, noDataText;
    public ImageView loginImage;
    public StoryItemAdapter storiesAdapter;
    public StoryTrayAdapter userListAdapter;

    public RelativeLayout loginInstagramLayout;
    public ProgressBar loadingProgressBar;
    public static final int DEFAULT_ERROR_CODE = 0;
    /**
     * Left empty; all view lookup and wiring happens in loadData.
     */
    @Override
    public void setupViews() {

    }

    @Override
    public ViewBinding createBinding() {
        return  InstagramBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        // The background theme index is stored under "theme" in the "toolbar_theme" prefs, and 0
        // is used when nothing is stored.
        SharedPreferences preferences = getSharedPreferences("toolbar_theme", 0);
        // Indexes 0 to 11 map to bg_theme1 to bg_theme12; any other value, such as 15 or -1, falls
        // through to bg_theme1.
        mainLayout.setBackgroundResource(preferences.getInt("theme", 0) == 0 ? R.drawable.bg_theme1 : preferences.getInt("theme", 0) == 1 ? R.drawable.bg_theme2 : preferences.getInt("theme", 0) == 2 ? R.drawable.bg_theme3 :
                preferences.getInt("theme", 0) == 3 ? R.drawable.bg_theme4 : preferences.getInt("theme", 0) == 4 ? R.drawable.bg_theme5 : preferences.getInt("theme", 0) == 5 ? R.drawable.bg_theme6 :
                        preferences.getInt("theme", 0) == 6 ? R.drawable.bg_theme7 : preferences.getInt("theme", 0) == 7 ? R.drawable.bg_theme8 : preferences.getInt("theme", 0) == 8 ? R.drawable.bg_theme9 :
                                preferences.getInt("theme", 0) == 9 ? R.drawable.bg_theme10 : preferences.getInt("theme", 0) == 10 ? R.drawable.bg_theme11 : preferences.getInt("theme", 0) == 11 ? R.drawable.bg_theme12 : R.drawable.bg_theme1);

        loadNativeAd();


        ((TextView) findViewById(R.id.top_title)).setText("Instagram");
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        this.openInstagramButton = (ImageView) findViewById(R.id.LLOpenInstagram);
        openInstagramButton.setImageResource(R.drawable.insta_btn);
        LinearLayout downloadLayout = (LinearLayout) findViewById(R.id.RLDownloadLayout);
        this.loginInstagramLayout = (RelativeLayout) findViewById(R.id.RLLoginInstagram);
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.RLTopLayout);
        this.storiesRecycler = (RecyclerView) findViewById(R.id.RVStories);
        this.userListRecycler = (RecyclerView) findViewById(R.id.RVUserList);
        loginSwitch = (Switch) findViewById(R.id.SwitchLogin);
        this.urlEditText = (EditText) findViewById(R.id.et_text);
        TextView reLoginText = (TextView) findViewById(R.id.fbReLogin);
        this.howToDownloadImage = (ImageView) findViewById(R.id.tv_how_to_download);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.lnr_main);
        this.loginButtonLayout = (RelativeLayout) findViewById(R.id.login_btn1);
        this.noDataText = (TextView) findViewById(R.id.nodatastore);
        this.loadingProgressBar = (ProgressBar) findViewById(R.id.pr_loading_bar);
        this.loginImage = (ImageView) findViewById(R.id.tvLogin);
        TextView loginText = (TextView) findViewById(R.id.tvLoginInstagram);
        this.pasteLayout = (RelativeLayout) findViewById(R.id.tv_paste);
        this.viewStoriesText = (TextView) findViewById(R.id.tvViewStories);
        // Must be assigned before the API, clipboard and session lookups below, which all read it.
        this.activityContext = this;
        noDataText = (TextView) findViewById(R.id.nodatastore);
        this.noDataText.setVisibility(View.GONE);
        this.commonApi = CommonClassForAPI.getInstance(this.activityContext);
        Utils.createFileFolder();
        this.clipboardManager = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
        this.howToDownloadImage.setOnClickListener(new InstagramHowtoClick(this));
        this.loginButtonLayout.setOnClickListener(new InstagramUrlSubmit(this));
        this.pasteLayout.setOnClickListener(new InstagramRefreshClick(this));
        this.openInstagramButton.setOnClickListener(new InstagramOpenAppDialog(this));
        // A one-span grid, switched to orientation 0 (horizontal) below, turns the user list into
        // a single scrolling row.
        GridLayoutManager rvUserList = new GridLayoutManager((Context) getApplicationContext(), 1);

        this.userListRecycler.setLayoutManager(rvUserList);
        this.userListRecycler.setNestedScrollingEnabled(false);
        rvUserList.setOrientation(0);




        // The "IsInstaLogin" flag decides the initial state: when it is set, the logged-in view
        // shows and stories load at once, and the switch mirrors the flag either way.
        if (SessionPrefs.getInstance(this.activityContext).getBoolean("IsInstaLogin")) {
            showLoggedInState();
            loadStories();
            this.loginSwitch.setChecked(true);
        } else {
            this.loginSwitch.setChecked(false);
        }

        this.loginImage.setOnClickListener(new InstagramLoginClick(this));
        this.loginInstagramLayout.setOnClickListener(new InstagramLogoutClick(this));
        // The stories grid has two columns and scrolls vertically (orientation 1).
        GridLayoutManager rvStories = new GridLayoutManager((Context) this, 2);
        this.storiesRecycler.setLayoutManager(rvStories);
        this.storiesRecycler.setNestedScrollingEnabled(false);
        this.storiesRecycler.setHasFixedSize(false);

        rvStories.setOrientation(1);
        this.loginButtonLayout.setAnimation(AnimationUtils.loadAnimation(InstagramActivity.this, R.anim.zoom_in_1000));
        this.pasteLayout.setAnimation(AnimationUtils.loadAnimation(InstagramActivity.this, R.anim.zoom_in_1000));

    }

    /**
     * Parses a JSON response into ResponseModel through the type token and downloads the first
     * item. Any exception here, for example from get(0) on an empty items list, ends in the login
     * dialog, as does onError. It is disposed in onDestroy.
     */
    public DisposableObserver downloadCallback = new DisposableObserver() {
        public void onNext(Object apiResponseBase) {
            JsonObject response = (JsonObject) apiResponseBase;
            // The progress dialog is hidden first so it is gone on both the download path and the
            // failure path.
            Utils.hideProgressDialog(InstagramActivity.this.activityContext);
            try {
                ResponseModel model = (ResponseModel) new Gson().fromJson(response.toString(), new ResponseTypeToken().type);
                model.toString();
                // media type 1 is a photo, anything else is downloaded as a video
                boolean isImg = true;
                if (((ItemModel) model.getItems().get(0)).getMedia_type() == 1) {
                    isImg = true;
                } else {
                    isImg = false;
                }
                // Both version lists are read up front, but only the one matching the media type
                // is used.
                ImageVersionModel imageVersionModel = ((ItemModel) model.getItems().get(0)).getImage_versions2();
                ArrayList<VideoVersionModel> videoVersionModel = ((ItemModel) model.getItems().get(0)).getVideo_versions();

                if (isImg) {
                    if (imageVersionModel != null) {
                        ArrayList<CandidatesModel> candidatesModel = imageVersionModel.getCandidates();
                        if (candidatesModel != null && candidatesModel.size() > 0) {
                            // Only the first candidate is taken; nothing here compares sizes.
                            String fileUrl = candidatesModel.get(0).getUrl();
                            // The input field is cleared just before the download starts, so a
                            // successful fetch leaves it empty.
                            urlEditText.setText("");
                            // The name comes from the current time, e.g. insta_12345.png, so
                            // repeated downloads of one photo get different names.
                            Utils.startDownload(fileUrl, Utils.RootDirectoryInsta, InstagramActivity.this, "insta_" + System.currentTimeMillis() + ".png");
                        }
                    }

                } else if (videoVersionModel != null && videoVersionModel.size() > 0) {
                    String fileUrl2 = videoVersionModel.get(0).getUrl();

                    urlEditText.setText("");
                    // The name comes from the version id, e.g. id abc gives insta_abc.mp4, so the
                    // same video always maps to the same file name.
                    Utils.startDownload(fileUrl2, Utils.RootDirectoryInsta, InstagramActivity.this, "insta_"+videoVersionModel.get(0).getId()+".mp4");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to read the response is treated as needing a login.
                InstagramActivity.this.showLoginDialog();
            }
        }

        public void onError(Throwable th) {
            InstagramActivity.this.showLoginDialog();
        }

        public void onComplete() {
            Utils.hideProgressDialog(InstagramActivity.this.activityContext);
        }
    };


    /**
     * Checks the network first, then the domain, then the path type. The caller must pass a
     * non-null string, because contains is called on it. For example, a link whose path is
     * /reel/XYZ/ with a ?igsh=1 query matches the /reel/ case and is fetched without the query.
     */
    public void processPastedUrl(String copiedUrl) {
        if (!new Utils(this.activityContext).isNetworkAvailable()) {
            Utils.setToast(this.activityContext, getResources().getString(R.string.no_net_conn));
            return;
        }

        if (copiedUrl.contains("instagram.com")) {
            Utils.showProgressDialog(activityContext);
            // Story links, in either the /stories/ form or the /s/ form with story_media_id, are
            // rejected here, and the dialog just shown is hidden again.
            if (copiedUrl.contains("/stories/") || (copiedUrl.contains("/s/") && copiedUrl.contains("story_media_id="))) {
                Utils.hideProgressDialog(activityContext);
                Utils.setToast(this.activityContext, getResources().getString(R.string.enter_valid_url));
            } else if (copiedUrl.contains("/p/") || copiedUrl.contains("/reel/") || copiedUrl.contains("/tv/")) {
                // The cookie is built before the check; when user_id is empty, showLoginDialog is
                // used instead, and it hides the progress dialog itself.
                String mCookies = "ds_user_id=" + SessionPrefs.getInstance(this.activityContext).getString("user_id") + "; sessionid=" + SessionPrefs.getInstance(this.activityContext).getString("session_id");
                if (TextUtils.isEmpty(SessionPrefs.getInstance(this.activityContext).getString("user_id"))) {
                    showLoginDialog();
                } else {
                    // Keeps only the part before the first "?" for the fetch, while the callback
                    // still gets the full copied text.
                    String url = copiedUrl.split("\\?")[0];
                    PostFetcher.fetchAndExtractMedia(url, mCookies, new InstagramStoriesCallback(this, copiedUrl));
                }
            } else {
                Utils.hideProgressDialog(activityContext);
                Utils.setToast(this.activityContext, getResources().getString(R.string.enter_valid_url));
            }
        } else {
            // No progress dialog was shown on this branch, so there is none to hide.
            Utils.setToast(this.activityContext, getResources().getString(R.string.enter_valid_url));
        }
    }
    /**
     * Builds the target path from the last segment of the URL path. The time-based name is used
     * only when URL parsing throws. A path /a/b/clip.mp4 gives clip.mp4, because the query string
     * is not part of getPath.
     */
    public String getDownloadFilePath(FileNameInfo fileNameInfo, String url, boolean isVideo) {
        String fileName_Temp = "";
        if (isVideo) {
            fileName_Temp = "" + System.currentTimeMillis() + ".mp4";
            try {
                fileName_Temp = new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            }
        } else {
            fileName_Temp = "" + System.currentTimeMillis() + ".png";
            try {
                fileName_Temp = new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            }
        }
        File targetFile;
        // RootDirectoryInsta is appended directly to the public Downloads path, with no separator
        // added between them.
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + Utils.RootDirectoryInsta;
        // A prefix is added only when fileNameInfo has a non-empty username, but the prefix field
        // is what gets written.
        if (fileNameInfo == null || TextUtils.isEmpty(fileNameInfo.username)) {
            targetFile = new File(targetPath + "/" + fileName_Temp);
        } else {
            // A username user1 and name clip.mp4 give user1_clip.mp4.
            targetFile = new File(targetPath + "/" + fileNameInfo.username + "_" + fileName_Temp);
        }
        // Any existing file at the path is deleted so the returned path is free for the new
        // download; the result of delete is not checked.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * A non-empty "CopyIntent" extra takes priority over the clipboard. When the extra is missing,
     * value is null and equals throws; the catch swallows that, so the field stays cleared.
     */
    public void pasteUrlFromClipboard() {
        try {
            // Cleared first so old text does not remain when nothing below matches.
            this.urlEditText.setText("");
            String value = getIntent().getStringExtra("CopyIntent");
            if (value.equals("")) {
                if (!this.clipboardManager.hasPrimaryClip()) {
                    return;
                }
                // Plain-text and other clips both have their first item's text read, and either
                // way only text containing instagram.com is put into the field.
                if (this.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = this.clipboardManager.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("instagram.com")) {
                        this.urlEditText.setText(item.getText().toString());
                    }
                } else if (this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com")) {
                    this.urlEditText.setText(this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else {
                if (value.contains("instagram.com")) {
                    this.urlEditText.setText(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading bar and requests the story tray with the session cookie; the result
     * arrives in storiesCallback.
     */
    public void loadStories() {

        try {
            if (!new Utils(this.activityContext).isNetworkAvailable()) {
                Utils.setToast(this.activityContext, this.activityContext.getResources().getString(R.string.no_net_conn));
            } else if (this.commonApi != null) {
                this.loadingProgressBar.setVisibility(View.VISIBLE);
                this.commonApi.getStories(this.storiesCallback, "ds_user_id=" + SessionPrefs.getInstance(this.activityContext).getString("user_id") + "; sessionid=" + SessionPrefs.getInstance(this.activityContext).getString("session_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only changes the heading and hides the login image and empty text; the recyclers are made
     * visible later, by the callbacks.
     */
    public void showLoggedInState() {
        this.viewStoriesText.setText(this.activityContext.getResources().getString(R.string.stories));
        this.loginImage.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.GONE);
    }

    /**
     * Keeps only tray entries whose user has a non-null full name. An entry whose lookup throws is
     * skipped by the inner catch without dropping the rest: a tray of 3 with one null name gives
     * the adapter 2.
     */
    public DisposableObserver storiesCallback = new DisposableObserver() {
        public void onNext(Object storyModel) {
            StoryModel storyModel2 = (StoryModel) storyModel;
            // The list is shown and the loading bar hidden before parsing, so the bar goes away
            // even if parsing throws.
            InstagramActivity.this.userListRecycler.setVisibility(View.VISIBLE);
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
            try {
                ArrayList<TrayModel> arrayList = new ArrayList<>();
                for (int i = 0; i < storyModel2.getTray().size(); i++) {
                    try {
                        if (((TrayModel) storyModel2.getTray().get(i)).getUser().getFull_name() != null) {
                            arrayList.add((TrayModel) storyModel2.getTray().get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The activity is passed both as the context and as the third argument, so the new
                // adapter replaces any earlier one.
                InstagramActivity.this.userListAdapter = new StoryTrayAdapter(InstagramActivity.this.activityContext, arrayList, InstagramActivity.this.activityContext);
                InstagramActivity.this.userListRecycler.setAdapter(InstagramActivity.this.userListAdapter);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        public void onComplete() {
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
        }

        public void onError(Throwable th) {
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
            th.printStackTrace();
        }
    };

    /**
     * Uses the tapped user's pk, as a string, as the id for the detail request; the result is
     * handled by storyDetailCallback.
     */
    @Override
    public void onStoryClick(TrayModel model) {
        String id = String.valueOf(model.getUser().getPk());

        try {
            if (!new Utils(this.activityContext).isNetworkAvailable()) {
                Utils.setToast(this.activityContext, this.activityContext.getResources().getString(R.string.no_net_conn));
            } else if (this.commonApi != null) {
                this.loadingProgressBar.setVisibility(View.VISIBLE);
                this.commonApi.getFullDetailFeed(this.storyDetailCallback, id, "ds_user_id=" + SessionPrefs.getInstance(this.activityContext).getString("user_id") + "; sessionid=" + SessionPrefs.getInstance(this.activityContext).getString("session_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the story grid with the reel feed items. Each result replaces both the adapter and the
     * layout manager with a fresh two-column grid, and refresh is called after the adapter is
     * attached.
     */
    public DisposableObserver storyDetailCallback = new DisposableObserver() {
        public void onNext(Object fullDetailModel) {
            FullDetailModel fullDetailModel2 = (FullDetailModel)fullDetailModel;
            InstagramActivity.this.storiesRecycler.setVisibility(View.VISIBLE);
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
            try {
                int size = fullDetailModel2.getReel_feed().getItems().size();
                InstagramActivity.this.storiesAdapter = new StoryItemAdapter(InstagramActivity.this.activityContext, fullDetailModel2.getReel_feed().getItems(), InstagramActivity.this.activityContext);
                InstagramActivity.this.storiesRecycler.setAdapter(InstagramActivity.this.storiesAdapter);

                GridLayoutManager gridLayoutManager1 = new GridLayoutManager((Context) InstagramActivity.this, 2);
                InstagramActivity.this.storiesRecycler.setLayoutManager(gridLayoutManager1);
                InstagramActivity.this.storiesAdapter.refresh();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        public void onComplete() {
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
        }

        public void onError(Throwable th) {
            InstagramActivity.this.loadingProgressBar.setVisibility(View.GONE);
            th.printStackTrace();
        }
    };

    /**
     * Node taps have no action on this screen.
     */
    @Override
    public void onNodeClick(NodeModel model) {

    }

    /**
     * Only request code 100, the code used by showLoginDialog, with result -1 (RESULT_OK) is
     * handled. The login flag is re-read from SessionPrefs rather than taken from the result
     * intent.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            if (i == 100 && i2 == -1) {
                intent.getStringExtra("key");
                if (SessionPrefs.getInstance(this.activityContext).getBoolean("IsInstaLogin")) {
                    this.loginSwitch.setChecked(true);
                    showLoggedInState();
                    loadStories();
                    return;
                }
                this.loginSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides any progress dialog, then shows a login prompt on a transparent background. The cancel
     * button is hidden, so the dialog closes through the Login button or, since it is cancelable,
     * by back or an outside tap.
     */
    public void showLoginDialog() {
        Utils.hideProgressDialog(InstagramActivity.this.activityContext);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.d_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.tv_description)).setText("You have to login to Instagram in order to download some videos, Please login.");
        ((TextView)dialog.findViewById(R.id.tv_quit_learning)).setText("Login Instagram");
        dialog.show();

        Button btn_Cancel=(Button)dialog.findViewById(R.id.btn_cancel);
        btn_Cancel.setAllCaps(false);
        btn_Cancel.setVisibility(View.GONE);
        btn_Cancel.setOnClickListener(new DismissClickListener(dialog));

        Button btn_ok=(Button)dialog.findViewById(R.id.btn_ok);
        btn_ok.setText("Login");
        btn_ok.setAllCaps(false);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The result comes back to onActivityResult with request code 100.
                InstagramActivity.this.startActivityForResult(new Intent(InstagramActivity.this.activityContext, LoginActivity.class), 100);
            }
        });
    }

    /**
     * The default back handling runs only when invokeCallback calls the callback's onAction.
     */
    @Override
    public void onBackPressed() {
        invokeCallback(new ActionCallback() {
            @Override
            public void onAction() {
                InstagramActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Disposing the download observer stops it from receiving results for a destroyed
        // activity.
        downloadCallback.dispose();
    }

    /**
     * Getting the clipboard again and re-running the paste on every resume lets a link copied
     * while away be picked up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.activityContext = this;
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        pasteUrlFromClipboard();
    }

}
