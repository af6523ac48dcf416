/*
 * Hands a tap on the gallery's back arrow to the activity's onBackPressed, so the arrow follows
 * the same path as the system back key.
 */
package app.gallery;

import android.view.View;

import com.dorlara.video.musicplayer.download_activity.Download_GalleryActivity;

/** The gallery's back arrow. */
public final class GalleryBackClickListener implements View.OnClickListener {
    public final Download_GalleryActivity activity;

    public GalleryBackClickListener(Download_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
