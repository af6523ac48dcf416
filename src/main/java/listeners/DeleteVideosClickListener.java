/*
 * Click handler for a delete-confirmation dialog in HiddenActivity: it deletes each selected path
 * whose guessed MIME type is video, removes it from the media store, resets the activity's
 * selection lists, reloads and sorts the videos and closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.dorlara.video.musicplayer.activity.HiddenActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteVideosClickListener implements View.OnClickListener {
    public final HiddenActivity hiddenActivity;
    public final Dialog dialog;

    public DeleteVideosClickListener(HiddenActivity hiddenActivity, Dialog dialog) {
        this.hiddenActivity = hiddenActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HiddenActivity hiddenActivity = this.hiddenActivity;
        DialogInterface dialog = this.dialog;
        int i = 0;
        // With nothing selected, no file is touched and no toast shows, but the lists are still
        // reset, the videos sorted and the dialog dismissed.
        if (hiddenActivity.selectedPaths.size() > 0) {
            while (i < hiddenActivity.selectedPaths.size()) {
                String guessContentTypeFromName = URLConnection.guessContentTypeFromName(hiddenActivity.selectedPaths.get(i));
                // The guess uses only the file name's extension; an unknown extension yields null,
                // so such paths and non-video types like image/jpeg stay on disk.
                if (guessContentTypeFromName != null ? guessContentTypeFromName.startsWith("video") : false) {
                    File file = new File(hiddenActivity.selectedPaths.get(i));
                    file.delete();
                    HiddenActivity.deleteFromMediaStore(hiddenActivity, file);
                    // If the plain delete left the file, the canonical path is tried next, then
                    // deleteFile with the bare name, which targets the app's private files folder.
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file.exists()) {
                            hiddenActivity.deleteFile(file.getName());
                        }
                    }
                }
                i++;
            }
            hiddenActivity.selectedPaths.clear();
            hiddenActivity.selectedVideoIds.clear();
            hiddenActivity.loadVideos();
            Objects.toString(hiddenActivity.selectedPaths);
            Toast.makeText(hiddenActivity, "Video(s) Deleted", Toast.LENGTH_SHORT).show();
        }
        hiddenActivity.selectedPaths = new ArrayList<>();
        hiddenActivity.selectedVideoIds = new ArrayList<>();
        hiddenActivity.sortVideos();
        dialog.dismiss();
    }
}
