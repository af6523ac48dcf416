package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.AlbumDetailsActivity;

import java.io.File;

import app.models.Song;

/**
 * Delete dialog handler for a song (below Android 11): deletes the file and its MediaStore row,
 * reloads the album's songs and closes the dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final AlbumDetailsActivity activity;
    public final Dialog dialog;
    public final Song song;

    public DeleteClickListener(AlbumDetailsActivity activity, Dialog dialog, Song song) {
        this.activity = activity;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        File file = new File(song.path);
        file.delete();
        AlbumDetailsActivity.deleteFromMediaStore(activity, file);
        activity.loadSongs();
        dialog.dismiss();
    }
}
