/*
 * Click handler that stores "date_ascending" as the "Sort" preference of FolderActivity, calls
 * reloadFolders and closes the sort dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderActivity;

public final class FolderSortDateAscendingClick implements View.OnClickListener {

    public final FolderActivity activity;
    public final Dialog dialog;

    public FolderSortDateAscendingClick(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "date_ascending");
        // The value is applied before reloadFolders runs, so a read of "Sort" during the reload
        // already returns the new choice.
        editor.apply();
        activity.reloadFolders();
        dialog.dismiss();
    }
}
