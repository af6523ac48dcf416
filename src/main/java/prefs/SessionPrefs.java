/*
 * Reads and writes the Instagram session values in a private prefs file named SessionPrefs. Each
 * getInstance call builds a new wrapper over the application context's file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The Instagram session the login stores: IsInstaLogin, Cookies, csrf, session_id, user_id. */
public final class SessionPrefs {
    private final SharedPreferences preferences;

    private SessionPrefs(Context context) {
        // The application context is used so the wrapper holds no reference to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE);
    }

    public static SessionPrefs getInstance(Context context) {
        return new SessionPrefs(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // Missing keys read as false and as an empty string, so callers cannot tell them apart
        // from stored false or "".
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        // apply writes in the background; a read right after still sees the new value in memory.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
