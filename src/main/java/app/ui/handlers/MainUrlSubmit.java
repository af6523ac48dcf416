/*
 * Validates the URL typed into the main activity and passes it on. Empty text shows enter_url,
 * text that fails Patterns.WEB_URL shows enter_valid_url, and any other text goes to routeUrl.
 */
package app.ui.handlers;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.MainActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class MainUrlSubmit extends DebouncedClickListener {
    public final MainActivity activity;

    public MainUrlSubmit(MainActivity mainActivity) {
        super(2000L);
        this.activity = mainActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The text is stored on the activity before it is validated, so rejected input also stays
        // in inputUrl.
        activity.inputUrl = this.activity.urlInput.getText().toString();
        if (this.activity.inputUrl.equals("")) {
            Utils.setToast(this.activity.activity, this.activity.getResources().getString(R.string.enter_url));
            return;
        }
        // Text without a scheme, such as example.com/v, also matches here and reaches routeUrl.
        if (Patterns.WEB_URL.matcher(this.activity.inputUrl).matches()) {
            activity.routeUrl(activity.inputUrl);
        } else {
            Utils.setToast(this.activity.activity, this.activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
