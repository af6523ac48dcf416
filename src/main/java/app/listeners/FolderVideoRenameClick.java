package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

import java.io.File;

/**
 * The rename dialog's Rename button in the video list: renames the file within its folder to the
 * typed name + ".mp4" and has MediaStore follow; the list reloads when the dialog closes.
 */
public final class FolderVideoRenameClick implements View.OnClickListener {
    public final FolderVideoActivity activity;
    public final EditText editText;
    public final String path;
    public final Context context;
    public final Dialog dialog;

    public FolderVideoRenameClick(FolderVideoActivity activity, EditText editText, String path, Context context, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.path = path;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = editText.getText().toString();
        if (name.isEmpty()) {
            editText.setError("Please Enter Video Name !");
        } else if (activity.listFileNames(new File(path).getParent()).contains(name + ".mp4")) {
            editText.setError("Name Already Exist");
        } else {
            File file = new File(path);
            File renamed = new File(file.getParent(), name + ".mp4");
            // A failed rename changes nothing, and the field shows the error.
            if (!file.renameTo(renamed)) {
                editText.setError("Rename failed");
                return;
            }
            FolderVideoActivity.removeFromMediaStore(context, file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(renamed)));
            dialog.dismiss();
        }
    }
}
