/*
 * Sends a MXTakaTak link, typed or pasted into the shared site screen, to the shared video API
 * call and saves the answer under a Mxtakatak folder. initViews binds the download, paste and
 * open-app controls to handler objects that call back into the click methods here.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ui.handlers.MXTakaTakDownloadClick;
import app.ui.handlers.MXTakaTakPasteClick;
import app.ui.handlers.MXTakaTakOpenAppClick;


/** Takes a MXTakaTak link, asks the video API for it and downloads the video. */
public class MXTakaTakActivity extends SiteActivity {
    @Override
    public final String marker() {
        // accepts uses this marker, so only clipboard text containing it is pasted into the field.
        return "mxtakatak";
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new MXTakaTakDownloadClick(this));
        pasteButton.setOnClickListener(new MXTakaTakPasteClick(this));
        openAppLayout.setOnClickListener(new MXTakaTakOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_mxtakatak);
        appNameView.setText(getResources().getString(R.string.mxtakatak_name));
    }

    /**
     * Empty input and text that fails the URL pattern get separate toasts; a valid URL without the
     * marker gets the same toast as an invalid one.
     */
    public final void onDownloadClick(View view) {
        String link = urlInput.getText().toString();
        if (link.equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } else if (link.trim().contains("mxtakatak")) {
            Utils.createFileFolder();
            // The file name is "MX_", then the current time in milliseconds, then ".mp4".
            callVideoApi(link.trim(), "/Video Downloader/Mxtakatak/", "MX_");
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("com.next.innovation.takatak");
    }
}
