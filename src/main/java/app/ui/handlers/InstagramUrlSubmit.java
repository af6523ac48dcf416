package app.ui.handlers;

import android.util.Patterns;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.net.URL;
import java.util.Objects;

import listeners.DebouncedClickListener;

public final class InstagramUrlSubmit extends DebouncedClickListener {
  public final InstagramActivity activity;

    public InstagramUrlSubmit(InstagramActivity instagramActivity) {
        super(2000L);
        this.activity = instagramActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        InstagramActivity instagramActivity = this.activity;
        String pastedText = instagramActivity.urlEditText.getText().toString();
        // This compares with the empty string only, so whitespace-only text falls through to the
        // URL pattern check.
        if (pastedText.equals("")) {
            Utils.setToast(instagramActivity.activityContext, instagramActivity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(pastedText).matches()) {
            Utils.setToast(instagramActivity.activityContext, instagramActivity.getResources().getString(R.string.enter_valid_url));
        } else {
            Objects.requireNonNull(instagramActivity);

            try {
                // The folder is created before the host check, so it happens even for URLs that
                // are then rejected; any exception it throws also shows the invalid-URL toast.
                Utils.createFileFolder();
                URL url = new URL(instagramActivity.urlEditText.getText().toString());
                if (url.getHost().equals("www.instagram.com")) {
                    // The text is read again from the field, not taken from pastedText.
                    instagramActivity.processPastedUrl(instagramActivity.urlEditText.getText().toString());
                } else {
                    Utils.setToast(instagramActivity.activityContext, instagramActivity.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(instagramActivity.activityContext, instagramActivity.getResources().getString(R.string.enter_valid_url));
            }

        }
    }
}
