package core;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public final class AppContext {
    public static AppContext instance;
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
