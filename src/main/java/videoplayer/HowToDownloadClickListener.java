package videoplayer;

import android.app.Activity;

/**
 * Holds the screen it was made for; the player builds one and sets it on no view.
 */
public final class HowToDownloadClickListener {
    public final Activity activity;

    public HowToDownloadClickListener(Activity activity) {
        this.activity = activity;
    }
}
