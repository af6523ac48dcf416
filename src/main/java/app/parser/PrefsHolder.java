package app.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the app's default preferences (the album and song sort orders are read from them).
 */
public final class PrefsHolder {
    public static PrefsHolder instance;
    public static SharedPreferences prefs;

    public PrefsHolder(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
