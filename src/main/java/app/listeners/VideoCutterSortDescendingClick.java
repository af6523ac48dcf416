/*
 * Sort-dialog click handler that records "descending" as the "Sort" preference, asks
 * VideoCutterActivity to sort its clips, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;

public final class VideoCutterSortDescendingClick implements View.OnClickListener {

    public final VideoCutterActivity activity;
    public final Dialog dialog;

    public VideoCutterSortDescendingClick(VideoCutterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "descending");
        editor.apply();
        // apply changes the in-memory preference immediately, so sortClips already sees
        // "descending" if it reads "Sort".
        activity.sortClips();
        dialog.dismiss();
    }
}
