/*
 * Wraps the app's private SharedPreferences file; each DrawerAdapter builds one and reads its
 * purchase flag from it.
 */
package drawer;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    /**
     * Exposed directly, so callers read and write keys themselves.
     */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Every AppPreferences reads this same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("pdf.image.photo.scanner.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            this.preferences = sharedPreferences;
            return;
        }
        throw new NullPointerException(sharedPreferences.toString());
    }
}
