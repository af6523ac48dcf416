/*
 * Sends a Moj link, typed or pasted into the shared site screen, to the shared video API call and
 * saves the answer under a Moj folder with a "moj_" prefix. initViews binds the three controls to
 * handler objects that call back into the click methods below.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ui.handlers.MojDownloadClick;
import app.ui.handlers.MojPasteClick;
import app.ui.handlers.MojOpenAppClick;


/** Takes a Moj link, asks the video API for it and downloads the video. */
public class MojActivity extends SiteActivity {
    @Override
    public final String marker() {
        // This short marker lets any pasted text that contains "moj" fill the field.
        return "moj";
    }

    @Override
    public final void initViews() {
        hideInfo();
        loginButton.setOnClickListener(new MojDownloadClick(this));
        pasteButton.setOnClickListener(new MojPasteClick(this));
        openAppLayout.setOnClickListener(new MojOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_moj);
        appNameView.setText(getResources().getString(R.string.moj_name));
    }

    /**
     * The pattern check runs on the untrimmed text, and the marker and API call use the trimmed
     * text.
     */
    public final void onDownloadClick(View view) {
        String link = urlInput.getText().toString();
        if (link.equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        } else if (link.trim().contains("moj")) {
            Utils.createFileFolder();
            callVideoApi(link.trim(), "/Video Downloader/Moj/", "moj_");
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("in.mohalla.video");
    }
}
