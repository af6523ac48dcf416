/*
 * On a debounced click, asks the Instagram activity to fill its URL from the clipboard through
 * pasteUrlFromClipboard. The paste and any follow-up happen inside the activity.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;

import listeners.DebouncedClickListener;

public final class InstagramRefreshClick extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramRefreshClick(InstagramActivity instagramActivity) {
        super(2000L);
        this.activity = instagramActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        InstagramActivity instagramActivity = this.activity;
        int defaultErrorCode = InstagramActivity.DEFAULT_ERROR_CODE;
        instagramActivity.pasteUrlFromClipboard();
    }

}
