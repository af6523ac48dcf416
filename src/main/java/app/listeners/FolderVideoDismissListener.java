/*
 * Dismiss callback that clears the activity's visible paths and video models, then calls
 * loadVideos.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

import java.util.ArrayList;

public final class FolderVideoDismissListener implements DialogInterface.OnDismissListener {

    public final FolderVideoActivity activity;

    public FolderVideoDismissListener(FolderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.visibleVideoPaths.clear();
        activity.videoModels.clear();
        activity.loadVideos();
        // Reset the selection and sort
        activity.selectedPaths = new ArrayList<>();
        activity.selectedVideoIds = new ArrayList<>();
        activity.sortVideos();
    }
}
