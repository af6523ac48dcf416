/*
 * Lets the user paste or type a share link and downloads the video behind it. loadData finds the
 * views and wires the download, paste and open-app listeners. The download listener checks the
 * link and turns it into a web page URL. VideoFetchTask fetches that page off the UI thread, reads
 * the video address from the page's embedded JSON and passes it to Utils.startDownload. The
 * activity, clipboard and etUrl fields are shared by the listeners, the task and onResume, which
 * refreshes the clipboard and pre-fills the field.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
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

import app.ui.binding.GlobalUiBinding;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MitronActivity extends BaseAdActivity {

    public EditText etUrl;
    public RelativeLayout LLOpenApp;
    public ImageView imAppIcon;
    public TextView tvAppName;
    public MitronActivity activity;
    public ClipboardManager clipboard;
    public String videoUrl;
    public ImageView imInfo;
    public RelativeLayout RLPaste, login_btn1;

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


        LinearLayout lnr_banner = findViewById(R.id.RLDownloadLayout);
        RelativeLayout layToolbar = findViewById(R.id.RLTopLayout);
        etUrl = findViewById(R.id.et_text);
        imAppIcon = findViewById(R.id.imAppIcon);
        imInfo = findViewById(R.id.imInfo);

        LinearLayout root = findViewById(R.id.lnr_main);


        login_btn1 = findViewById(R.id.login_btn1);
        tvAppName = findViewById(R.id.tvAppName);
        RLPaste = findViewById(R.id.tv_paste);
        LLOpenApp= findViewById(R.id.LLOpenApp);

        activity = this;
        CommonClassForAPI.getInstance(this);
        Utils.createFileFolder();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        imInfo.setVisibility(View.GONE);
        // An empty field or text that Patterns.WEB_URL does not match gives a toast and returns
        // before any progress dialog is shown.
        login_btn1.setOnClickListener(view -> {

            String mainUrl = etUrl.getText().toString();
            if (mainUrl.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
                return;
            }
            if (!Patterns.WEB_URL.matcher(mainUrl).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
                return;
            }

            Utils.showProgressDialog(activity);
            try {
                Utils.createFileFolder();
                String url = etUrl.getText().toString();

                // Only links containing "mitron" go on to a fetch. Any other valid URL hides the
                // dialog shown above and gets the same invalid-URL toast.
                if(url.contains("mitron")){
                    Utils.showProgressDialog(this.activity);
                    // the video id is the part after the last '='
                    String[] urlShot= url.split("=");
                    // For example, a link ending "?v=abc123" splits into ["…?v", "abc123"], so
                    // "abc123" is appended. A link with no '=' splits into itself, so the whole
                    // link is appended.
                    String newUrl = "https://web.mitron.tv/video/" + urlShot[urlShot.length - 1];
                   // The progress dialog stays up until onPostExecute hides it.
                   new VideoFetchTask().execute(new String[]{newUrl});
                }else {
                    Utils.hideProgressDialog(activity);
                    Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        RLPaste.setOnClickListener(v -> pasteFromClipboard());
        LLOpenApp.setOnClickListener(v -> {
            Utils.OpenApp(activity,"com.mitron.tv");
        });
        // app icon drawable
        imAppIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mitron));
        tvAppName.setText(getResources().getString(R.string.mitron_name));
    }
    /**
     * A raw AsyncTask whose first argument is the page URL. If the connection throws IOException,
     * document stays null and that null reaches onPostExecute.
     */
    public final class VideoFetchTask extends AsyncTask {
        public Document document;

        VideoFetchTask() {
        }

        public final Object doInBackground(Object[] objects) {
            String[] strings = (String[]) objects;
            try {
                document = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return document;
        }

        public final void onPostExecute(Object o) {
            // A null page makes the select call below throw. The catch then shows the
            // download-failed toast.
            Element page = (Document) o;
            Utils.hideProgressDialog(activity);
            try {
                // the page embeds its data as JSON in the __NEXT_DATA__ script
                String videoURLProp = page.select("script[id=\"__NEXT_DATA__\"]").last().html();
                // An empty script body skips the download without any message.
                if (!videoURLProp.equals("")) {
                    JSONObject json = new JSONObject(videoURLProp);
                    // Follows props → pageProps → video → videoUrl. A missing key throws
                    // JSONException, which leads to the failure toast.
                    videoUrl = String.valueOf(json.getJSONObject("props").getJSONObject("pageProps").getJSONObject("video").getString("videoUrl"));
                    // The millisecond timestamp in the name keeps repeated downloads from getting
                    // the same file name. After the call, both the field and the input are
                    // cleared.
                    Utils.startDownload(videoUrl,"/Video Downloader/Mitron/",activity,"mitron_"+System.currentTimeMillis()+".mp4");
                    videoUrl = "";
                    etUrl.setText("");

                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(activity, getResources().getString(R.string.download_failed));
            }

        }

        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Clears the field first. A non-empty "CopyIntent" extra wins over the clipboard. If the extra
     * is absent, getStringExtra returns null, equals throws, the catch swallows it and the field
     * stays empty.
     */
    public final void pasteFromClipboard() {
        try {
            etUrl.setText("");
            String copyintent = this.getIntent().getStringExtra("CopyIntent");
            if (copyintent.equals(""))
            {
                // With no primary clip, nothing is filled in.
                if (!clipboard.hasPrimaryClip()) {

                } else if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item1 = clipboard.getPrimaryClip().getItemAt(0);
                    // Only the first item of the clip is read, and only text containing "mitron"
                    // is accepted.
                    if(item1.getText().toString().contains("mitron"))
                    {
                        etUrl.setText( item1.getText().toString());
                    }
                } else if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mitron")) {

                    etUrl.setText((String) (clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
                }
            }
            else{
                if(copyintent.contains("mitron")) {
                    etUrl.setText(copyintent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The members MitronDownloadClick/1/2 call: the same as the buttons' own listeners.
    public final void onDownloadClick(View view) {
        // callOnClick runs the listeners set in loadData, so these handlers only work after
        // loadData has assigned the views.
        login_btn1.callOnClick();
    }

    public final void onPasteClick(View view) {
        RLPaste.callOnClick();
    }

    public final void onOpenAppClick(View view) {
        LLOpenApp.callOnClick();
    }

    @Override
    public final void onBackPressed() {
        // The default back action is handed as a callback to invokeCallback instead of being run
        // directly.
        invokeCallback(() -> MitronActivity.super.onBackPressed());
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity = this;
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs each time the activity resumes, so a link copied in another app appears when the
        // user switches back.
        pasteFromClipboard();
    }
}
