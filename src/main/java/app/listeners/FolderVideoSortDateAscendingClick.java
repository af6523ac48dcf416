/*
 * Saves "date_ascending" under the "Sort" key, refreshes the video list and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

/**
 * The video list's sort dialog: oldest first.
 */
public final class FolderVideoSortDateAscendingClick implements View.OnClickListener {

    public final FolderVideoActivity activity;
    public final Dialog dialog;

    public FolderVideoSortDateAscendingClick(FolderVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "date_ascending");
        // apply writes the in-memory preferences at once, so any read during onRefresh already
        // gets the new order.
        editor.apply();
        activity.onRefresh();
        dialog.dismiss();
    }
}
