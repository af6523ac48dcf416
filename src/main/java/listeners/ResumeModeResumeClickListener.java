/*
 * Click listener that hands the options array and index 2 to applyResumeChoice before dismissing
 * the dialog; the sibling None and StartOver listeners send 0 and 1, so the three share one
 * indexing of options.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.activity.SettingsActivity;

public final class ResumeModeResumeClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final String[] options;
    public final Dialog dialog;

    public ResumeModeResumeClickListener(SettingsActivity settingsActivity, String[] options, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        settingsActivity.applyResumeChoice(options, 2);
        dialog.dismiss();
    }
}
