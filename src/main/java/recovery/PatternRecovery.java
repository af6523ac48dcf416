package recovery;

import android.content.Context;

import lock.PasswordHelper;

/**
 * Writes the settings that PasswordHelper's prefs hold.
 */
public class PatternRecovery {
    public final PasswordHelper passwordHelper;

    public PatternRecovery(Context context) {
        passwordHelper = new PasswordHelper(context);
    }

    /**
     * "None", "StartOver" or "Resume": what the player does with a saved position.
     */
    public void saveResumeMode(String mode) {
        passwordHelper.preferences.edit().putString("resume_video", mode).apply();
    }
}
