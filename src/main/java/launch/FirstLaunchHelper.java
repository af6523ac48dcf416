/*
 * Opens the private prefs file and reports whether the first-launch flag is still true. The editor
 * is made once and kept public so callers can write the flag through it.
 */
package launch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The intro's first-launch flag ("androidhive-welcome"/"IsFirstTimeLaunch"), as the intro pages keep it.
 */
public final class FirstLaunchHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public FirstLaunchHelper(Context context) {
        preferences = context.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isFirstLaunch() {
        // A missing key reads as true, so a fresh install counts as a first launch.
        return preferences.getBoolean("IsFirstTimeLaunch", true);
    }
}
