package playback;

import android.app.Activity;
import android.net.Uri;

/**
 * Called with a picked subtitle file before its content is copied and handed to the player. The
 * copy does the loading, so nothing more happens here.
 */
public final class SubtitleLoader {
    private SubtitleLoader() {
    }

    public static void load(Activity activity, Uri uri) {
    }
}
