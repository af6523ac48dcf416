/*
 * Sort-dialog click handler that records "descending" under the "Sort" key, reloads the folders of
 * FolderActivity and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderActivity;

public final class FolderSortDescendingClick implements View.OnClickListener {

    public final FolderActivity activity;
    public final Dialog dialog;

    public FolderSortDescendingClick(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "descending");
        // The preference is applied first, so anything reading "Sort" inside reloadFolders gets
        // the newly chosen order.
        editor.apply();
        activity.reloadFolders();
        dialog.dismiss();
    }
}
