/*
 * Saves "date_descending" under the "Sort" key, refreshes the video list and then closes the sort
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

/**
 * The video list's sort dialog: newest first.
 */
public final class FolderVideoSortDateDescendingClick implements View.OnClickListener {

    public final FolderVideoActivity activity;
    public final Dialog dialog;

    public FolderVideoSortDateDescendingClick(FolderVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        // Each sort option writes its own value to the same key, so the last choice replaces the
        // earlier one.
        editor.putString("Sort", "date_descending");
        editor.apply();
        activity.onRefresh();
        dialog.dismiss();
    }
}
