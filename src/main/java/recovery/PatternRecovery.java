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

    /**
     * The confirmed pattern, as the unlock and change screens compare it.
     */
    public void savePattern(String pattern) {
        passwordHelper.preferences.edit().putString("pattern-string", pattern).apply();
    }

    /**
     * Clears the question and answer before new ones are written.
     */
    public void resetSecurity() {
        passwordHelper.preferences.edit().remove("question").remove("answer").apply();
    }

    /**
     * Ends a recovery: the new pattern is already stored, so nothing is left to undo.
     */
    public void resetRecovery() {
    }

    public void complete() {
    }
}
