/*
 * Click handler that writes "date_descending" to the "Sort" preference of VideoCutterActivity,
 * re-sorts its clips and dismisses the dialog that offered the choice.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;

public final class VideoCutterSortDateDescendingClick implements View.OnClickListener {

    public final VideoCutterActivity activity;
    public final Dialog dialog;

    public VideoCutterSortDateDescendingClick(VideoCutterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "date_descending");
        editor.apply();
        // The new value is applied before sortClips is called, so a read of "Sort" during sorting
        // returns the new order.
        activity.sortClips();
        dialog.dismiss();
    }
}
