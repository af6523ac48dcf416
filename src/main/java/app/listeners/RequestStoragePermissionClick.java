package app.listeners;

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
        WhatzRecentStatusActivity act = activity;
        // Passes the write-storage permission name with code 123; the dialog and the pressed
        // button are not used.
        ActivityCompat.requestPermissions(act, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
    }
}
