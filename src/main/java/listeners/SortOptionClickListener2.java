package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlara.video.musicplayer.activity.SettingsActivity;

/**
 * Passes index 2 and the options array to applyResumeChoice, then closes the dialog. The listeners
 * for 0 and 1 differ only in that index.
 */
public final class SortOptionClickListener2 implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final String[] options;
    public final Dialog dialog;

    public SortOptionClickListener2(SettingsActivity settingsActivity, String[] strArr, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.options = strArr;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.settingsActivity;
        String[] strArr = this.options;
        Dialog dialog = this.dialog;
        settingsActivity.applyResumeChoice(strArr, 2);
        dialog.dismiss();
    }
}
