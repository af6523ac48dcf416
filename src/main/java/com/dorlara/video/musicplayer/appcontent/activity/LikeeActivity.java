/*
 * Downloads a Likee video from a pasted page link. A link comes from the launching intent's
 * "CopyIntent" extra or the clipboard. It is checked in onDownloadClick, then FetchPageTask
 * fetches the page with Jsoup and pulls "video_url" from the JSON assigned to window.data.
 * DownloadTask then streams that URL into Utils.RootDirectoryLikeeShow, driving the horizontal
 * progressDialog. The activity's fields are shared by both tasks: the pattern, the dialog, the
 * current videoUrl and the activity reference. The download only starts after the fetch task's
 * onPostExecute has run on the main thread.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.api.CommonClassForAPI;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.ads.BaseAdActivity;
import callbacks.ActionCallback;
import app.ui.binding.GlobalUiBinding;
import app.ui.handlers.LikeeCancelDownloadClick;
import app.ui.handlers.LikeeHowtoClick;
import app.ui.handlers.LikeeDownloadClick;
import app.ui.handlers.LikeePasteClick;
import app.ui.handlers.LikeeOpenAppClick;

public class LikeeActivity extends BaseAdActivity {
    public EditText urlInput;
    public TextView appNameView;
    public ImageView appIcon;
    public String videoUrl;
    /**
     * Self-reference used as the Context for toasts, dialogs and the media scan; it is set in
     * initViews and again in onResume.
     */
    public LikeeActivity activity;
    /**
     * Holds the most recently started DownloadTask; videoUrl is cleared right after this is
     * assigned.
     */
    public AsyncTask downloadTask;
    public RelativeLayout pasteLayout;
    public RelativeLayout loginButton;
    public ClipboardManager clipboardManager;
    public ProgressDialog progressDialog;
    public RelativeLayout openAppLayout;
    public Pattern windowDataPattern;
    public ImageView infoIcon;

    @Override
    public final void loadData() {
        // The ad loads first, then all views and click handlers are wired; every other member
        // assumes initViews has run.
        loadNativeAd();
        initViews();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return GlobalUiBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {

    }

    public LikeeActivity() {
        // Captures the JSON object assigned to window.data in the page source
        windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    }

    /**
     * Hands the identifier "video.like" to Utils.OpenApp.
     */
    public void onOpenAppClick(View view) {
        Utils.OpenApp(activity, "video.like");
    }

    public void onPasteClick(View view) {
        pasteLinkFromClipboard();
    }

    public final void initViews() {
        openAppLayout = findViewById(R.id.LLOpenApp);
        LinearLayout urlPasteLayout = findViewById(R.id.RLDownloadLayout);
        RelativeLayout topLayout = findViewById(R.id.RLTopLayout);
        urlInput = findViewById(R.id.et_text);
        appIcon = findViewById(R.id.imAppIcon);
        infoIcon = findViewById(R.id.imInfo);
        LinearLayout linearLayout = findViewById(R.id.lnr_main);
        loginButton = findViewById(R.id.login_btn1);
        appNameView = findViewById(R.id.tvAppName);
        pasteLayout = findViewById(R.id.tv_paste);
        activity = this;
        CommonClassForAPI.getInstance(activity);
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        infoIcon.setOnClickListener(new LikeeHowtoClick(this));
        loginButton.setOnClickListener(new LikeeDownloadClick(this));
        pasteLayout.setOnClickListener(new LikeePasteClick(this));
        openAppLayout.setOnClickListener(new LikeeOpenAppClick(this));
        appIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_likee));
        appNameView.setText(getResources().getString(R.string.likee_name));
        // The dialog is built once and reused for every download. It is horizontal so percentages
        // from DownloadTask show, and non-cancelable so only the Cancel button can stop it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new LikeeCancelDownloadClick(this));
    }

    public void onDownloadClick(View view) {
        if (urlInput.getText().toString().equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            String link = urlInput.getText().toString();
            if (Patterns.WEB_URL.matcher(link).matches()) {
                try {
                    Utils.createFileFolder();
                    String videoLink = urlInput.getText().toString();
                    if (videoLink.contains("likee")) {
                        Utils.showProgressDialog(activity);
                        new FetchPageTask().execute(new String[]{videoLink});
                    } else {
                        Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    public final String getFileNameFromUrl(String url) {
        try {
            URL resource = new URL(url);
            return "" + new File(resource.getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return (System.currentTimeMillis() + ".mp4");
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling is deferred until the callback given to the base class's
        // invokeCallback runs.
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                LikeeActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The input is refilled on every resume, so a Likee link copied in another app appears
        // without pressing paste.
        pasteLinkFromClipboard();
    }

    public final void pasteLinkFromClipboard() {
        try {
            urlInput.setText("");
            // The clipboard is read when the extra is absent or an empty string.
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                // Both branches read the first clip item and accept it only if it contains
                // "likee". A missing item or null text throws and lands in the catch, leaving the
                // field empty.
                if (clipboardManager.hasPrimaryClip()) {
                    if (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        ClipData.Item itemAt = this.clipboardManager.getPrimaryClip().getItemAt(0);
                        if (itemAt.getText().toString().contains("likee")) {
                            // Only the URL part of the copied text is kept, via
                            // MainActivity.extractUrl.
                            urlInput.setText(MainActivity.extractUrl(itemAt.getText().toString()));
                        }
                    } else if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("likee")) {
                        urlInput.setText(MainActivity.extractUrl(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString()));
                    }
                }
            } else if (stringExtra.contains("likee")) {
                urlInput.setText(MainActivity.extractUrl(stringExtra));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class FetchPageTask extends AsyncTask {
        public Document document;

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            try {
                // On an IOException document stays null and null is returned; onPostExecute then
                // fails on document.toString() and shows the failure toast.
                document = Jsoup.connect(strArr[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return document;
        }

        public final void onPostExecute(Object obj) {
            Document document = (Document) obj;
            // The spinner is hidden before parsing, so it closes on both success and failure.
            Utils.hideProgressDialog(activity);
            try {
                Matcher matcher = windowDataPattern.matcher(document.toString());
                String str = "";
                // Each match overwrites str, so the last window.data assignment in the page wins.
                // With no match str stays "", and new JSONObject("") throws, which leads to the
                // download-failed toast.
                while (matcher.find()) {
                    // This removes the prefix and strips every semicolon in the matched text,
                    // including the closing one, leaving just the JSON object.
                    String replace = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                    str = replace;
                }
                // Every "_4" in the URL is removed before downloading. A missing "video_url" key
                // throws into the failure toast.
                videoUrl = new JSONObject(str).getString("video_url").replace("_4", "");
                if (!videoUrl.equals("")) {
                    try {
                        progressDialog.show();
                        // The download gets its own copy of the URL in the params array, so
                        // clearing videoUrl and the input right after does not affect it.
                        downloadTask = new DownloadTask().execute(new String[]{videoUrl});
                        videoUrl = "";
                        urlInput.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Utils.setToast(activity, getResources().getString(R.string.download_failed));
            }
        }
    }

    public final class DownloadTask extends AsyncTask {
        public String fileName;

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Object doInBackground(Object[] objArr) {
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Name the file from the URL being downloaded, not from the shared field that is cleared meanwhile
                fileName = getFileNameFromUrl(((String[]) objArr)[0]);
                URL url = new URL(((String[]) objArr)[0]);
                // The first connection only supplies the content length; url.openStream() then
                // opens a second connection for the bytes.
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                fileOutputStream = new FileOutputStream(Utils.RootDirectoryLikeeShow + "/" + fileName);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += (long) read;
                    // The percentage is computed in long arithmetic. For example, 500,000 of
                    // 2,000,000 bytes gives 100*500000/2000000 = 25, sent as a string and parsed
                    // back in onProgressUpdate.
                    publishProgress(new String[]{"" + ((int) ((100 * j) / ((long) contentLength)))});
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                // Returns the exception text instead of null, which onPostExecute treats as
                // failure.
                return e.toString();
            } finally {
                try {
                    // Closes the streams when an exception stopped the copy before the explicit
                    // closes above.
                    if (fileOutputStream != null) fileOutputStream.close();
                    if (bufferedInputStream != null) bufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        public final void onProgressUpdate(Object[] objArr) {
            progressDialog.setProgress(Integer.parseInt(((String[]) objArr)[0]));
        }

        public final void onPostExecute(Object objc) {
            // Null when the file was written whole, else the error that ended the download.
            String str = (String) objc;
            progressDialog.dismiss();
            // Resetting to 0 keeps the reused dialog from opening the next download at the old
            // percentage.
            progressDialog.setProgress(0);
            if (str != null) {
                Utils.setToast(activity, getResources().getString(R.string.download_failed));
                return;
            }
            Utils.setToast(activity, getResources().getString(R.string.download_complete));
            try {
                File file = new File(Utils.RootDirectoryLikeeShow + "/" + fileName);
                // Scanning the saved file registers it with the media store so gallery apps can
                // list it; the listener does nothing with the result.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, app.ui.handlers.NoOpScanListener.INSTANCE);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute after cancellation, so the progress reset
         * must be repeated here.
         */
        public final void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
        }
    }
}
