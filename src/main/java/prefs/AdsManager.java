package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import drawer.AppPreferences;

/**
 * The app's settings, kept in the one preferences file that AppPreferences opens.
 */
public final class AdsManager {
    private static AdsManager instance;
    private final Context appContext;
    public final SharedPreferences prefs;

    private AdsManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = new AppPreferences(appContext).preferences;
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * The list layout chosen in Settings: 0 or 1, 1 until one is chosen (the first run writes 1).
     */
    public int getViewType() {
        return prefs.getInt("view_state", 1);
    }

    /**
     * Called by the list screens before each (re)load; they read nothing back, and the ads the
     * lists show are loaded by BaseAdActivity, so there is nothing to do here.
     */
    public void load() {
    }
}
