/*
 * Click handler that stores "date_ascending" under the "Sort" key of VideoCutterActivity's
 * preferences, calls sortClips and closes the sort dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;

public final class VideoCutterSortDateAscendingClick implements View.OnClickListener {

    public final VideoCutterActivity activity;
    public final Dialog dialog;

    public VideoCutterSortDateAscendingClick(VideoCutterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("Sort", "date_ascending");
        editor.apply();
        // apply updates the in-memory preferences at once, so any read of "Sort" during sortClips
        // sees "date_ascending".
        activity.sortClips();
        dialog.dismiss();
    }
}
