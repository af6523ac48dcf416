/*
 * Fills in the Josh-specific parts of SiteActivity: the marker "myjosh", the click handlers, the
 * icon and name, and onPage, which turns a fetched page into a download.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;

import com.dorlara.video.musicplayer.R;

import org.json.JSONObject;
import org.jsoup.nodes.Document;

import app.ui.handlers.JoshDownloadClick;
import app.ui.handlers.JoshPasteClick;
import app.ui.handlers.JoshOpenAppClick;

/** Takes a Josh link, reads the video address from its page and downloads it. */
public class JoshActivity extends SiteActivity {
    @Override
    public final String marker() {
        return "myjosh";
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new JoshDownloadClick(this));
        pasteButton.setOnClickListener(new JoshPasteClick(this));
        openAppLayout.setOnClickListener(new JoshOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_josh);
        appNameView.setText(getResources().getString(R.string.josh_name));
    }

    public final void onDownloadClick(View view) {
        // fetchPage runs only when checkUrl accepts the input for "myjosh".
        if (checkUrl("myjosh")) {
            fetchPage();
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("com.eterno.shortvideos");
    }

    @Override
    public final void onPage(Document document) throws Exception {
        // The page keeps its data as JSON in the __NEXT_DATA__ script.
        String data = document.select("script[id=\"__NEXT_DATA__\"]").last().html();
        // Follows props.pageProps.detail.data.mp4_url. A missing key throws JSONException, which
        // leaves onPage through its throws clause. A page without the script also fails here,
        // because last() returns null.
        videoUrl = new JSONObject(data).getJSONObject("props").getJSONObject("pageProps").getJSONObject("detail").getJSONObject("data").getString("mp4_url");
        if (!videoUrl.equals("")) {
            // The name uses the current millisecond count, so successive downloads get distinct
            // files of the form josh_<millis>.mp4.
            download(videoUrl, "/Video Downloader/Josh/", "josh_" + System.currentTimeMillis() + ".mp4");
        }
    }
}
