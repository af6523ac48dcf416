/*
 * Cancel button for LikeeActivity's download progress dialog. The dialog is always dismissed. Only
 * when activity.downloadTask is set is the progress reset to 0 and the task cancelled with true.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

public final class LikeeCancelDownloadClick implements DialogInterface.OnClickListener {

    public final LikeeActivity activity;

    public LikeeCancelDownloadClick(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.dismiss();
        if (activity.downloadTask != null) {
            activity.progressDialog.setProgress(0);
            activity.downloadTask.cancel(true);
        }
    }
}
