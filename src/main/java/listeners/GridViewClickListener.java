/*
 * Click listener that saves view_state 1 to preferences, refreshes the settings screen's view-type
 * text and closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.activity.SettingsActivity;

import prefs.AdsManager;

public final class GridViewClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final Dialog dialog;

    public GridViewClickListener(SettingsActivity settingsActivity, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.settingsActivity;
        Dialog dialog = this.dialog;
        // ListViewClickListener writes 0 under the same key; apply() changes the in-memory value
        // at once and saves in the background, so reads made afterward see 1.
        AdsManager.getInstance(settingsActivity).prefs.edit().putInt("view_state", 1).apply();
        settingsActivity.refreshViewTypeText();
        dialog.dismiss();
    }
}
