package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.appcontent.model.TiktokModel;
import com.dorlara.video.musicplayer.download_util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.net.URL;

import app.ads.BaseAdActivity;
import app.ui.binding.GlobalUiBinding;
import io.reactivex.observers.DisposableObserver;

/**
 * The shell the site screens share (as ChingariActivity has it): layout_global_ui, a link pasted
 * from the "CopyIntent" extra or the clipboard when it names the site, the checks before a fetch,
 * the page fetch off the main thread and the download of what it finds.
 */
public abstract class SiteActivity extends BaseAdActivity {
    public SiteActivity activity;
    public EditText urlInput;
    public ImageView appIcon;
    public ImageView infoIcon;
    public TextView appNameView;
    public RelativeLayout loginButton;
    public RelativeLayout pasteButton;
    public RelativeLayout openAppLayout;
    public ClipboardManager clipboardManager;
    public CommonClassForAPI api;
    public String videoUrl;

    /** The text a pasted link must contain. */
    public abstract String marker();

    /** Whether a pasted text names the site: it contains marker(). */
    public boolean accepts(String text) {
        return text.contains(marker());
    }

    /** Wires the buttons, the icon and the name. */
    public abstract void initViews();

    @Override
    public final ViewBinding createBinding() {
        return GlobalUiBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        loadNativeAd();
        openAppLayout = findViewById(R.id.LLOpenApp);
        urlInput = findViewById(R.id.et_text);
        appIcon = findViewById(R.id.imAppIcon);
        infoIcon = findViewById(R.id.imInfo);
        loginButton = findViewById(R.id.login_btn1);
        appNameView = findViewById(R.id.tvAppName);
        pasteButton = findViewById(R.id.tv_paste);
        activity = this;
        api = CommonClassForAPI.getInstance(activity);
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        pasteFromClipboard();
    }

    /** The "CopyIntent" extra when non-empty, else the clip's text; only text it accepts. */
    public final void pasteFromClipboard() {
        try {
            urlInput.setText("");
            String copiedText = getIntent().getStringExtra("CopyIntent");
            if (copiedText == null || copiedText.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) {
                    return;
                }
                copiedText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            }
            if (accepts(copiedText)) {
                urlInput.setText(copiedText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Empty: enter_url; not a URL: enter_valid_url; else whether the host names the site. */
    public final boolean checkUrl(String hostPart) {
        String link = urlInput.getText().toString();
        if (link.equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
            return false;
        }
        if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            return false;
        }
        try {
            Utils.createFileFolder();
            if (new URL(link).getHost().contains(hostPart)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.setToast(activity, getResources().getString(R.string.enter_url));
        return false;
    }

    public final void download(String url, String folder, String fileName) {
        Utils.startDownload(url, folder, activity, fileName);
        videoUrl = "";
        urlInput.setText("");
    }

    public final void openApp(String pkg) {
        Utils.OpenApp(activity, pkg);
    }

    /** Reads the fetched page; a missing part throws and nothing is downloaded. */
    public void onPage(Document document) throws Exception {
    }

    /** Asks the TikTok-style video API for the link and downloads its main video. */
    public final void callVideoApi(String url, String folder, String prefix) {
        Utils.showProgressDialog(activity);
        if (!new Utils(activity).isNetworkAvailable()) {
            Utils.hideProgressDialog(activity);
            Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            return;
        }
        api.callTiktokVideo(new DisposableObserver<TiktokModel>() {
            @Override
            public void onNext(TiktokModel res) {
                Utils.hideProgressDialog(activity);
                if ("200".equals(res.getResponsecode())) {
                    download(res.getData().getMainvideo(), folder, prefix + System.currentTimeMillis() + ".mp4");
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
        }, url);
    }

    @Override
    public void onBackPressed() {
        invokeCallback(() -> SiteActivity.super.onBackPressed());
    }

    /** Fetches the page with Jsoup off the main thread, then hands it to onPage. */
    public final class PageTask extends AsyncTask<String, Void, Document> {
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
            Utils.hideProgressDialog(activity);
            try {
                onPage(document);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows the progress dialog and fetches the link in the field. */
    public final void fetchPage() {
        Utils.showProgressDialog(activity);
        new PageTask().execute(urlInput.getText().toString());
    }

    public final void hideInfo() {
        infoIcon.setVisibility(View.GONE);
    }
}
