/*
 * Click handler for the rename dialog in HiddenActivity: it checks the typed name, renames the
 * video at videoPath to that name plus .mp4 in the same folder, updates the media store and
 * scanner, and reloads the activity's lists. On any problem it sets an error on the field and
 * returns without dismissing the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dorlara.video.musicplayer.activity.HiddenActivity;

import app.base.AppContext;

import java.io.File;

public final class RenameVideoClickListener implements View.OnClickListener {
    public final HiddenActivity hiddenActivity;
    public final EditText editText;
    public final String videoPath;
    public final AppContext appContext;
    public final Dialog dialog;

    public RenameVideoClickListener(HiddenActivity hiddenActivity, EditText editText, String videoPath, AppContext appContext, Dialog dialog) {
        this.hiddenActivity = hiddenActivity;
        this.editText = editText;
        this.videoPath = videoPath;
        this.appContext = appContext;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.appContext;
        HiddenActivity hiddenActivity = this.hiddenActivity;
        EditText editText = this.editText;
        String str = this.videoPath;
        Dialog dialog = this.dialog;
        String oldVideoTitle;
        String newVideoTitle;
        // Empty input goes straight to the error "Please Enter Folder Name !"; input of only
        // spaces is not empty and passes this check.
        if (!editText.getText().toString().isEmpty()) {
            hiddenActivity.listFileNames(new File(str).getParent()).toString();
            // The name the file will get (typed + ".mp4") is checked against the parent folder's
            // listFileNames result.
            if (!hiddenActivity.listFileNames(new File(str).getParent()).contains(editText.getText().toString() + ".mp4")) {
                oldVideoTitle = new File(str).getName();
                newVideoTitle = editText.getText().toString();
                // For videoPath /sd/Movies/a.mkv and input b, file is /sd/Movies/a.mkv and file2
                // is /sd/Movies/b.mp4.
                File file = new File(new File(str).getParent(), oldVideoTitle);
                File file2 = new File(new File(str).getParent(), newVideoTitle + ".mp4");
                // A failed rename changes nothing, and the field shows the error.
                if (file.exists() && !file.renameTo(file2)) {
                    editText.setError("Rename failed");
                    editText.requestFocus();
                    return;
                }
                // Also reached when the old file did not exist; the media store entry for the old
                // path is removed and a scan broadcast for the new path is sent through
                // appContext.
                HiddenActivity.deleteFromMediaStore(context, file);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file2));
                context.sendBroadcast(intent);
                hiddenActivity.updateTitle();
                dialog.dismiss();
                hiddenActivity.videoModels.clear();
                hiddenActivity.videoPaths.clear();
                hiddenActivity.loadVideos();
                return;
            }
            oldVideoTitle = "Name Already Exist";
            newVideoTitle = oldVideoTitle;
        } else {
            newVideoTitle = "Please Enter Folder Name !";
        }
        // newVideoTitle here holds whichever error message the branch above chose, not a title.
        editText.setError(newVideoTitle);
        editText.requestFocus();
    }
}
