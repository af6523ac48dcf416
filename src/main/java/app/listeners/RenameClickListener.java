/*
 * Builds the new name from the typed text and the old extension. It rejects an empty or taken name
 * with an error on the field, then renames the file and updates the audio MediaStore row found by
 * the old path, writing the new path, display name and title. It closes the dialog and then
 * reloads the album's songs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dorlara.video.musicplayer.Activities.AlbumDetailsActivity;

import java.io.File;

/**
 * Rename dialog handler for a song: renames the file inside its own folder, keeping its
 * extension, points its MediaStore row at the new file and reloads the album's songs. An error on
 * the field keeps the dialog open.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final AlbumDetailsActivity activity;
    public final EditText editText;
    public final String songPath;
    public final Context context;
    public final Dialog dialog;

    public RenameClickListener(AlbumDetailsActivity activity, EditText editText, String songPath, Context context, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.songPath = songPath;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String typed = editText.getText().toString();
        if (typed.isEmpty()) {
            editText.setError("Please Enter Audio Name !");
            editText.requestFocus();
            return;
        }
        File file = new File(songPath);
        String oldName = file.getName();
        int dot = oldName.lastIndexOf('.');
        // A dot at index 0 or no dot gives an empty extension, so ".hidden" or "track" keep the
        // typed text as the whole name.
        String extension = dot > 0 ? oldName.substring(dot) : "";
        // "song.MP3" typed as "new" becomes "new.MP3", while "new.mp3" is kept as it is because
        // the ending check ignores case.
        String newName = typed.toLowerCase().endsWith(extension.toLowerCase()) ? typed : typed + extension;
        // The check is made against the names listed for the song's own folder.
        if (activity.listFileNames(file.getParent()).contains(newName)) {
            editText.setError("Name Already Exist");
            editText.requestFocus();
            return;
        }
        File renamed = new File(file.getParent(), newName);
        if (file.exists()) {
            file.renameTo(renamed);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, renamed.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, newName);
        // Cutting extension.length() characters works even when the typed extension differs in
        // case, since it has the same length: "new.mp3" gives the title "new".
        values.put(MediaStore.Audio.Media.TITLE, newName.substring(0, newName.length() - extension.length()));
        // The row is found by the old absolute path, so this has to use file and not renamed.
        context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                MediaStore.Audio.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        dialog.dismiss();
        activity.loadSongs();
    }
}
