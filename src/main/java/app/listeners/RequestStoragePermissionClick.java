/*
 * Dialog button handler that requests WRITE_EXTERNAL_STORAGE for WhatzRecentStatusActivity,
 * whichever button was pressed.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.dorlara.video.musicplayer.Activities.WhatzRecentStatusActivity;

public final class RequestStoragePermissionClick implements DialogInterface.OnClickListener {

    public final WhatzRecentStatusActivity activity;

    public RequestStoragePermissionClick(WhatzRecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outcome is delivered to the activity's onRequestPermissionsResult with request code
        // 123.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }
}
