/*
 * Checks the text typed into urlEditText before calling activity.submitUrl(). Empty text shows the
 * enter_url toast. Text that matches Patterns.WEB_URL as a whole goes to submitUrl, and anything
 * else shows enter_valid_url.
 */
package app.ui.handlers;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class FacebookUrlSubmitClick extends DebouncedClickListener {

    public final FacebookActivity activity;

    public FacebookUrlSubmitClick(FacebookActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        String downloadURL = activity.urlEditText.getText().toString();
        // The text is not trimmed: a lone space does not equal "", so it falls through to the
        // pattern check and fails there.
        if (downloadURL.equals("")) {
            Utils.setToast(activity.context, activity.getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(downloadURL).matches()) {
            activity.submitUrl();
        } else {
            Utils.setToast(activity.context, activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
