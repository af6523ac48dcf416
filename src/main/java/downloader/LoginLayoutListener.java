/*
 * Runs when the Download button is tapped, at most once per two seconds. It copies the URL field's
 * text into the activity's inputUrl before checking it, so routeUrl and later steps read the same
 * text the check saw.
 */
package downloader;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

/**
 * The hub's Download button: an empty field gives enter_url, text that is not a URL
 * enter_valid_url, and a URL goes to routeUrl.
 */
public final class LoginLayoutListener extends DebouncedClickListener {
    public final DownloaderActivity activity;

    public LoginLayoutListener(DownloaderActivity activity) {
        // A tap within 2000 ms of the last accepted one is dropped, so one URL is not routed twice
        // by a double tap.
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.inputUrl = activity.etText.getText().toString();
        // Only an exactly empty string stops here; text of spaces goes on to the URL pattern
        // check.
        if (activity.inputUrl.equals("")) {
            Utils.setToast(activity.activity, activity.getResources().getString(R.string.enter_url));
            return;
        }
        if (Patterns.WEB_URL.matcher(activity.inputUrl).matches()) {
            activity.routeUrl(activity.inputUrl);
        } else {
            Utils.setToast(activity.activity, activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
