/*
 * Sends the file at the host's current position to Utils.shareImageVideoOnWhatsapp. The boolean
 * passed with it tells the helper whether the file is a video.
 */
package app.ui.handlers;

import android.view.View;

import app.gallery.FullViewHost;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class FullViewWhatsappShareClick extends DebouncedClickListener {
    public final FullViewHost activity;

    public FullViewWhatsappShareClick(FullViewHost activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The flag is true only when the name contains .mp4: a.mp4 gives true and a.jpg gives
        // false, while the path is passed unchanged either way.
        if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
            Utils.shareImageVideoOnWhatsapp(activity.currentActivity, activity.imageFiles.get(activity.position).getPath(), true);
        }
        else {
            Utils.shareImageVideoOnWhatsapp(activity.currentActivity, activity.imageFiles.get(activity.position).getPath(), false);
        }
    }
}
