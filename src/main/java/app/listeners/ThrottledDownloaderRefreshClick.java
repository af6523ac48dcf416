/*
 * Click listener for DownloaderActivity that runs checkClipboard from onDebouncedClick, the hook
 * of the DebouncedClickListener superclass, which is constructed here with 2000L.
 */
package app.listeners;

import android.view.View;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;

public final class ThrottledDownloaderRefreshClick extends listeners.DebouncedClickListener {

    public final DownloaderActivity activity;

    public ThrottledDownloaderRefreshClick(DownloaderActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.checkClipboard();
    }
}
