package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import drawer.AppPreferences;

/**
 * The app's settings, kept in the one preferences file that AppPreferences opens.
 */
public final class AdsManager {
    private static AdsManager instance;
    public final SharedPreferences prefs;

    private AdsManager(Context context) {
        this.prefs = new AppPreferences(context.getApplicationContext()).preferences;
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) instance = new AdsManager(context);
        return instance;
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
