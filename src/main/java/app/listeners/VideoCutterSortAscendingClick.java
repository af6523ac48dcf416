/*
 * Sort-dialog click handler for VideoCutterActivity that saves "ascending" as the "Sort"
 * preference, re-sorts the clips with sortClips, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;

public final class VideoCutterSortAscendingClick implements View.OnClickListener {

    public final VideoCutterActivity activity;
    public final Dialog dialog;

    public VideoCutterSortAscendingClick(VideoCutterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "ascending");
        editor.apply();
        // sortClips runs after apply, so the stored value already holds the new choice when the
        // clips are re-sorted.
        activity.sortClips();
        dialog.dismiss();
    }
}
