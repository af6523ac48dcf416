/*
 * Checks that a ShareChat link's host names the site, fetches the page through fetchPage and
 * downloads the address held in the page's og:video:secure_url meta tag. onPage is called with the
 * parsed document once the fetch finishes.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import org.jsoup.nodes.Document;

import app.ui.handlers.ShareChatDownloadClick;
import app.ui.handlers.ShareChatPasteClick;
import app.ui.handlers.ShareChatOpenAppClick;

/** Takes a ShareChat link, reads the video address from its page and downloads it. */
public class ShareChatActivity extends SiteActivity {
    @Override
    public final String marker() {
        // accepts uses this marker to decide which clipboard text is pasted into the field.
        return "sharechat";
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new ShareChatDownloadClick(this));
        pasteButton.setOnClickListener(new ShareChatPasteClick(this));
        openAppLayout.setOnClickListener(new ShareChatOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_sharechat);
        appNameView.setText(getResources().getString(R.string.sharechat_name));
    }

    public final void onDownloadClick(View view) {
        if (checkUrl("sharechat")) {
            fetchPage();
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("in.mohalla.sharechat");
    }

    @Override
    public final void onPage(Document document) throws Exception {
        // If no tag matches, last() is null and the throw is caught by the fetch task, so no
        // download starts.
        videoUrl = document.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
        // Only a non-empty address is downloaded, named "sharechat_" plus the current milliseconds
        // plus ".mp4".
        if (!videoUrl.equals("")) {
            download(videoUrl, Utils.RootDirectoryShareChat, "sharechat_" + System.currentTimeMillis() + ".mp4");
        }
    }
}
