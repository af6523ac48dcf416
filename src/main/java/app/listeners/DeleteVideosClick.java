/*
 * Confirm-delete handler for FolderVideoActivity. Each selected path whose name maps to a video
 * MIME type is deleted and removed from the media store. Then the selection lists are reset, the
 * videos are reloaded and re-sorted, and the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteVideosClick implements View.OnClickListener {

    public final FolderVideoActivity activity;
    public final Dialog dialog;

    public DeleteVideosClick(FolderVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FolderVideoActivity act = activity;
        DialogInterface d = dialog;
        // With an empty selection there is no deletion, reload or toast, yet the reset, sort and
        // dismissal below still run.
        if (act.selectedPaths.size() > 0) {
            for (int i = 0; i < act.selectedPaths.size(); i++) {
                // The type is guessed from the file name only; an unknown extension gives null and
                // the path is skipped.
                String mimeType = URLConnection.guessContentTypeFromName(act.selectedPaths.get(i));
                boolean isVideo = mimeType != null && mimeType.startsWith("video");
                if (isVideo) {
                    File file = new File(act.selectedPaths.get(i));
                    file.delete();
                    FolderVideoActivity.removeFromMediaStore(act, file);
                    // If the plain delete left the file, retry on the canonical path, then fall
                    // back to deleting an app-private file with the same name.
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file.exists()) {
                            act.deleteFile(file.getName());
                        }
                    }
                }
            }
            act.selectedPaths.clear();
            act.selectedVideoIds.clear();
            act.loadVideos();
            Objects.toString(act.selectedPaths);
            Toast.makeText(act, "Video(s) Deleted", Toast.LENGTH_SHORT).show();
        }
        act.selectedPaths = new ArrayList<>();
        act.selectedVideoIds = new ArrayList<>();
        act.sortVideos();
        d.dismiss();
    }
}
