/*
 * Sort-dialog click handler that saves "descending" under the "Sort" key of FolderVideoActivity,
 * refreshes the activity and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;

public final class FolderVideoSortDescendingClick implements View.OnClickListener {

    public final FolderVideoActivity activity;
    public final Dialog dialog;

    public FolderVideoSortDescendingClick(FolderVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "descending");
        editor.apply();
        // Ordering matters here: onRefresh runs after apply, so a read of "Sort" inside it already
        // returns "descending".
        activity.onRefresh();
        dialog.dismiss();
    }
}
