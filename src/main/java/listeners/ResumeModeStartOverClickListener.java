/*
 * Click listener sending the options array and index 1 to applyResumeChoice, then dismissing the
 * dialog; the choice is applied first, so the dialog closes only after applyResumeChoice returns
 * normally.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.activity.SettingsActivity;

public final class ResumeModeStartOverClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final String[] options;
    public final Dialog dialog;

    public ResumeModeStartOverClickListener(SettingsActivity settingsActivity, String[] options, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        settingsActivity.applyResumeChoice(options, 1);
        dialog.dismiss();
    }
}
