/*
 * Sort-menu click handler that saves "ascending" under the "Sort" preference key, reloads the
 * folders of FolderActivity, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderActivity;

public final class FolderSortAscendingClick implements View.OnClickListener {

    public final FolderActivity activity;
    public final Dialog dialog;

    public FolderSortAscendingClick(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "ascending");
        // apply updates the in-memory preferences immediately, so any read of "Sort" during
        // reloadFolders sees the new value.
        editor.apply();
        activity.reloadFolders();
        dialog.dismiss();
    }
}
