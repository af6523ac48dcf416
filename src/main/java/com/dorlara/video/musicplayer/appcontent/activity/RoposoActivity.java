/*
 * Checks that a Roposo link's host names the site, fetches the page off the main thread through
 * fetchPage, and downloads the video address read from the page's Open Graph meta tags. onPage
 * runs after the fetch, back on the main thread.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import org.jsoup.nodes.Document;

import app.ui.handlers.RoposoDownloadClick;
import app.ui.handlers.RoposoPasteClick;
import app.ui.handlers.RoposoOpenAppClick;

/** Takes a Roposo link, reads the video address from its page and downloads it. */
public class RoposoActivity extends SiteActivity {
    @Override
    public final String marker() {
        return "roposo";
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new RoposoDownloadClick(this));
        pasteButton.setOnClickListener(new RoposoPasteClick(this));
        openAppLayout.setOnClickListener(new RoposoOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_roposo);
        appNameView.setText(getResources().getString(R.string.roposo_name));
    }

    public final void onDownloadClick(View view) {
        // checkUrl toasts on its own when it fails, so nothing more happens here.
        if (checkUrl("roposo")) {
            fetchPage();
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("com.roposo.android");
    }

    @Override
    public final void onPage(Document document) throws Exception {
        // Both tags must be there; og:video:url is the one downloaded.
        document.select("meta[property=\"og:video\"]").last().attr("content");
        // last() gives null when no tag matches, so attr throws. The fetch task catches that and
        // nothing is downloaded.
        videoUrl = document.select("meta[property=\"og:video:url\"]").last().attr("content");
        // A tag with an empty content attribute leaves the field as it is. download clears both
        // the field and videoUrl.
        if (!videoUrl.equals("")) {
            download(videoUrl, Utils.RootDirectoryRoposo, "roposo_" + System.currentTimeMillis() + ".mp4");
        }
    }
}
