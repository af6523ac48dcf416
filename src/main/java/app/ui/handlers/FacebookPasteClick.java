/*
 * Routes paste taps from the Facebook downloader screen to its onPasteClick.
 * DebouncedClickListener decides which taps reach onDebouncedClick.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;

import listeners.DebouncedClickListener;

/**
 * Click handler that passes 2000L to DebouncedClickListener and forwards to
 * onPasteClick.
 */
public final class FacebookPasteClick extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookPasteClick(FacebookActivity facebookActivity) {
        // DebouncedClickListener alone gives 2000L its meaning.
        super(2000L);
        this.activity = facebookActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onPasteClick(view);
    }
}
