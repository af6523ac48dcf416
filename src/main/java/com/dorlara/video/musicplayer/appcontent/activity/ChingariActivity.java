/*
 * Lets the user paste a Chingari share link and download the video behind it. loadData finds the
 * views and attaches the download, paste and open-app click handlers. onResume refills the URL
 * field from the launching intent's CopyIntent extra or from the clipboard. onDownloadClick
 * validates the text; ChingariDownloadTask then fetches the page with Jsoup off the main thread,
 * reads the og:video:secure_url meta tag and passes that address to Utils.startDownload. A
 * progress dialog shown before the task starts is hidden once the page result arrives.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ads.BaseAdActivity;

import app.ui.binding.GlobalUiBinding;

import app.ui.handlers.ChingariDownloadClick;
import app.ui.handlers.ChingariPasteClick;
import app.ui.handlers.ChingariOpenAppClick;

import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import callbacks.ActionCallback;

public class ChingariActivity extends BaseAdActivity {

    public ChingariActivity       activityRef;
    public RelativeLayout         openAppLayout;
    public EditText               urlInput;
    public ImageView              appIconView;
    public ImageView              infoIcon;
    public RelativeLayout         loginButton;
    public TextView               appNameView;
    public RelativeLayout         pasteButton;
    public ClipboardManager       clipboardManager;
    /**
     * Holds the address read from the page and is cleared again after a download starts.
     */
    public String                 videoUrl;

    @Override
    public final void setupViews() {}

    @Override
    public final void loadData() {
        loadNativeAd();
        openAppLayout = (RelativeLayout) findViewById(R.id.LLOpenApp);
        findViewById(R.id.RLDownloadLayout);
        findViewById(R.id.RLTopLayout);
        urlInput = (EditText) findViewById(R.id.et_text);
        appIconView = (ImageView) findViewById(R.id.imAppIcon);
        infoIcon = (ImageView) findViewById(R.id.imInfo);
        findViewById(R.id.lnr_main);
        loginButton = (RelativeLayout) findViewById(R.id.login_btn1);
        appNameView = (TextView) findViewById(R.id.tvAppName);
        pasteButton = (RelativeLayout) findViewById(R.id.tv_paste);
        activityRef = this;
        CommonClassForAPI.getInstance(activityRef);
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) activityRef.getSystemService("clipboard");
        infoIcon.setVisibility(View.GONE);
        loginButton.setOnClickListener(new ChingariDownloadClick(this));
        pasteButton.setOnClickListener(new ChingariPasteClick(this));
        openAppLayout.setOnClickListener(new ChingariOpenAppClick(this));
        appIconView.setImageDrawable(getResources().getDrawable(R.drawable.chingari));
        appNameView.setText(getResources().getString(R.string.chingari_name));
    }

    @Override
    public final ViewBinding createBinding() {
        return GlobalUiBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onResume() {
        super.onResume();
        activityRef = this;
        clipboardManager = (ClipboardManager) getSystemService("clipboard");
        // Re-reads the sources on every return to this screen, so a link copied in another app
        // appears without pressing paste.
        pasteFromClipboard();
    }

     public final void pasteFromClipboard() {
         ClipData.Item item;
         try {
             // The field is cleared first, so every early return below leaves it empty.
             urlInput.setText("");
             // A non-empty extra takes priority but is used only if it contains chingari. When the
             // extra is absent, getStringExtra yields null, equals throws, and the catch leaves
             // the field empty.
             String copiedText = getIntent().getStringExtra("CopyIntent");
             if (copiedText.equals("")) {
                 if (!clipboardManager.hasPrimaryClip()) {
                     return;
                 }
                 // For a plain-text clip, the first item fills the field only if its text contains
                 // chingari; otherwise nothing is filled.
                 if (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                     item = clipboardManager.getPrimaryClip().getItemAt(0);
                     if (item.getText().toString().contains("chingari")) {
                         urlInput.setText(item.getText().toString());
                         return;
                     }
                     return;
                 } else if (!clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari")) {
                     return;
                 } else
                 copiedText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
             } else if (!copiedText.contains("chingari")) {
                 return;
             }
             urlInput.setText(copiedText);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

    public void onDownloadClick(View view) {
        // Three outcomes: empty text toasts enter_url; text that fails Patterns.WEB_URL toasts
        // enter_valid_url; a matching URL whose host lacks chingari hides the dialog and toasts
        // enter_url.
        if (urlInput.getText().toString().equals("")) {
            Resources resources = getResources();
            Utils.setToast(activityRef, resources.getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(urlInput.getText().toString()).matches()) {
            Utils.showProgressDialog(activityRef);
            try {
                Utils.createFileFolder();
                // A string the pattern accepts but java.net.URL rejects throws here; it is caught
                // below, where the dialog is hidden and the invalid-URL toast shown.
                if (new URL(urlInput.getText().toString()).getHost().contains("chingari")) {
                    // The dialog is shown again here and is hidden in onPostExecute once the page
                    // request finishes.
                    Utils.showProgressDialog(activityRef);
                    // The URL string is the task's only parameter and is read back as strArr[0].
                    new ChingariDownloadTask().execute(new String[]{urlInput.getText().toString()});
                    return;
                }
                Utils.hideProgressDialog(activityRef);
                Utils.setToast(activityRef, getResources().getString(R.string.enter_url));
            } catch (Exception e) {
                e.printStackTrace();
                Utils.hideProgressDialog(activityRef);
                Utils.setToast(activityRef, getResources().getString(R.string.enter_valid_url));
            }
        } else {
            Utils.setToast(activityRef, getResources().getString(R.string.enter_valid_url));
        }
    }

    public void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public void onOpenAppClick(View view) {
        Utils.OpenApp(activityRef,"io.chingari.app");
    }

    @Override
    public final void onBackPressed() {
        // The back press goes through invokeCallback, and the real back action runs only when its
        // callback fires.
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                ChingariActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Raw AsyncTask: parameters arrive as Object[] and are cast back to String[]. The result is
     * the Jsoup Document, or null if the fetch failed.
     */
    public final class ChingariDownloadTask extends AsyncTask {
        public Document document;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] strArr) {
            try {
                // An IOException leaves document null, so onPostExecute fails its select and shows
                // download_failed.
                document = Jsoup.connect(((String[]) strArr)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.document;
        }

        @Override
        public final void onPostExecute(Object document) {
            Document document2 = (Document) document;
            Utils.hideProgressDialog(activityRef);
            try {
                // Uses the content of the last og:video:secure_url meta tag as the video address.
                // A missing tag or a null document throws here, is caught, and nothing is
                // downloaded; a toast says so.
                Element elementsByAttributeValue = document2.select("meta[property=\"og:video:secure_url\"]").last();
                videoUrl = elementsByAttributeValue.attr("content");
                // An empty content attribute skips the download without showing any toast.
                if (!videoUrl.equals("")) {
                    // Saves the file under /Video Downloader/Chingari/ with a
                    // millisecond-timestamp name of the form chingari_<millis>.mp4.
                    Utils.startDownload(videoUrl, "/Video Downloader/Chingari/", activityRef, "chingari_" + System.currentTimeMillis() + ".mp4");
                    videoUrl = "";
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(activityRef, getResources().getString(R.string.download_failed));
            }
        }
    }
}
