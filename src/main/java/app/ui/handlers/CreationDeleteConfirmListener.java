/*
 * Confirms deletion of one entry of the activity's mediaFiles list, chosen by the position
 * captured at construction. When the dialog button is pressed, onClick looks up that File. On
 * Android R and later it hands the file to Utils.deleteFiles together with an Intent carrying the
 * position. On older versions it deletes the file itself, asks for a media scan of its path, then
 * removes the entry and refreshes the RecyclerView.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.dorlara.video.musicplayer.appcontent.activity.CreationDetailActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;
import java.util.Collections;

public final class CreationDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final CreationDetailActivity activity;
    public final int position;

    public CreationDeleteConfirmListener(CreationDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position must still be a valid index into activity.mediaFiles when the button is
        // pressed, otherwise get throws IndexOutOfBoundsException.
        File fileToDelete = activity.mediaFiles.get(position);

        // A file already gone from disk is left alone, and its list entry is not removed on either
        // branch.
        if (fileToDelete.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent intent = new Intent();
                intent.putExtra("pos", position);
                // Neither the list nor the adapter is changed on this path; the position goes
                // along as the "pos" extra with request code 1221.
                Utils.deleteFiles(Collections.singletonList(fileToDelete), 1221, activity, intent);
            } else {
                // A file that could not be deleted stays in the list.
                if (!fileToDelete.delete()) {
                    return;
                }
                // The scan is requested for the deleted path, and NoOpScanListener ignores the
                // completion callback.
                MediaScannerConnection.scanFile(activity,
                        new String[]{
                                fileToDelete.getAbsolutePath()
                        }, null, NoOpScanListener.INSTANCE);

                // Removing by index shifts later entries down: deleting position 2 of five files
                // leaves four, and the old index 3 is now at 2.
                activity.mediaFiles.remove(position);
                activity.adapter.notifyDataSetChanged();
                // After notifyDataSetChanged the same adapter is set on the RecyclerView again.
                activity.recyclerView.setAdapter(activity.adapter);
            }
        }
    }
}
