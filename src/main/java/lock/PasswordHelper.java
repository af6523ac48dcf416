package lock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one prefs file of the private folder's lock and of the player's resume setting: keys
 * pattern-string, question, answer and resume_video.
 */
public class PasswordHelper {
    public final SharedPreferences preferences;

    public PasswordHelper(Context context) {
        preferences = context.getSharedPreferences("orgs.riasatech.videoplayer", Context.MODE_PRIVATE);
    }
}
