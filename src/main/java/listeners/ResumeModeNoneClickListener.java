/*
 * Click listener that passes the options array and index 0 to applyResumeChoice, then dismisses
 * the dialog; ResumeModeStartOverClickListener passes 1 and ResumeModeResumeClickListener passes 2
 * with the same kind of array.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.activity.SettingsActivity;

public final class ResumeModeNoneClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final String[] options;
    public final Dialog dialog;

    public ResumeModeNoneClickListener(SettingsActivity settingsActivity, String[] options, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        settingsActivity.applyResumeChoice(options, 0);
        dialog.dismiss();
    }
}
