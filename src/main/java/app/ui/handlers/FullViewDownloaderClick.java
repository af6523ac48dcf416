package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import app.gallery.FullViewHost;

import callbacks.ActionCallback;
import listeners.DebouncedClickListener;

/**
 * Opens DownloaderActivity through FullViewActivity.showInterstitialAfterDelay instead of starting it directly.
 */
public final class FullViewDownloaderClick extends DebouncedClickListener {
    public final FullViewHost activity;
    public FullViewDownloaderClick(FullViewHost fullViewActivity) {
        super(2000L);
        this.activity = fullViewActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The launch happens only if showInterstitialAfterDelay invokes this callback. Nothing is started here
        // otherwise.
        this.activity.showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                FullViewDownloaderClick.this.activity.startActivity(new Intent(FullViewDownloaderClick.this.activity, DownloaderActivity.class));
            }
        });
    }
}
