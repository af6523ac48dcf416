/*
 * Click handler that writes "date_descending" to the "Sort" preference, asks FolderActivity to
 * reload its folders, and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderActivity;

public final class FolderSortDateDescendingClick implements View.OnClickListener {

    public final FolderActivity activity;
    public final Dialog dialog;

    public FolderSortDateDescendingClick(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "date_descending");
        // apply changes the in-memory value at once, so reloadFolders below already sees
        // "date_descending" if it reads "Sort".
        editor.apply();
        activity.reloadFolders();
        dialog.dismiss();
    }
}
