package app.save;

import android.content.Context;

/**
 * Brackets one status save: begin marks a save as running, complete ends it and keeps the name of
 * the file saved.
 */
public final class SaveTracker {
    public static boolean saving;
    public static String lastSaved;

    private SaveTracker() {
    }

    public static void begin() {
        saving = true;
    }

    public static void complete(Context context, String fileName) {
        saving = false;
        lastSaved = fileName;
    }
}
