/*
 * Sends a TikTok link, typed or pasted into the shared site screen, to the shared video API call
 * and saves the answer in the TikTok download folder. Unlike most site screens, this one keeps the
 * info icon and binds it to a how-to handler. initViews connects each control to a handler object
 * that calls back into the click methods.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ui.handlers.TikTokDownloadClick;
import app.ui.handlers.TikTokPasteClick;
import app.ui.handlers.TikTokOpenAppClick;
import app.ui.handlers.TikTokHowtoClick;

/** Takes a TikTok link, asks the video API for it and downloads the video. */
public class TikTokActivity extends SiteActivity {
    @Override
    public final String marker() {
        return "tiktok";
    }

    @Override
    public final void initViews() {
        // hideInfo is not called here, so the info icon stays visible and opens the how-to.
        infoIcon.setOnClickListener(new TikTokHowtoClick(this));
        loginButton.setOnClickListener(new TikTokDownloadClick(this));
        pasteButton.setOnClickListener(new TikTokPasteClick(this));
        openAppLayout.setOnClickListener(new TikTokOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_tiktok);
        appNameView.setText(getResources().getString(R.string.tiktok_name));
    }

    /**
     * The checks run in order: empty, then URL pattern, then the marker. The first one that fails
     * picks the toast.
     */
    public final void onDownloadClick(View view) {
        String link = urlInput.getText().toString();
        if (link.equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } else if (link.contains("tiktok")) {
            Utils.createFileFolder();
            // The saved name is "tiktok_" plus the current milliseconds plus ".mp4".
            callVideoApi(link, Utils.RootDirectoryTikTok, "tiktok_");
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        // openApp is handed the site app's package name.
        openApp("com.zhiliaoapp.musically");
    }
}
