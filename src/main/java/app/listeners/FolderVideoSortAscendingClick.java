/*
 * Click handler that stores "ascending" as the "Sort" preference of FolderVideoActivity, then
 * calls onRefresh and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

public final class FolderVideoSortAscendingClick implements View.OnClickListener {

    public final FolderVideoActivity activity;
    public final Dialog dialog;

    public FolderVideoSortAscendingClick(FolderVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "ascending");
        editor.apply();
        // The preference is written before onRefresh is called, so any read of "Sort" during the
        // refresh gets the new value.
        activity.onRefresh();
        dialog.dismiss();
    }
}
