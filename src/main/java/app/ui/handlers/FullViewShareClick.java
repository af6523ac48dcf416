/*
 * Shares the file at the host's current position. It uses video sharing when the file name
 * contains .mp4 and image sharing for any other name.
 */
package app.ui.handlers;

import android.view.View;

import app.gallery.FullViewHost;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class FullViewShareClick extends DebouncedClickListener {
    public final FullViewHost activity;

    public FullViewShareClick(FullViewHost activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // This is a substring test, not an extension check, so a name like clip.mp4.jpg also takes
        // the video branch.
        if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
            Utils.shareVideo(activity.currentActivity, activity.imageFiles.get(activity.position).getPath());
        }
        else {
            Utils.shareImage(activity.currentActivity, activity.imageFiles.get(activity.position).getPath());
        }
    }
}
