/*
 * Asks again for write access to shared storage when the recent-status screen's dialog button is
 * pressed; the answer returns to that activity's permission result callback under request code
 * 123.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.dorlara.video.musicplayer.Activities.WhatzRecentStatusActivity;

public final class RequestStoragePermissionAgainClick implements DialogInterface.OnClickListener {

    public final WhatzRecentStatusActivity activity;

    public RequestStoragePermissionAgainClick(WhatzRecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same call and request code 123 as RequestStoragePermissionClick; it runs whichever
        // dialog button was pressed.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }
}
