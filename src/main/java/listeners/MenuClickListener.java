/*
 * Sends a tap on the start screen to an action chosen by the view's id. The start icon opens the
 * first intro page, and the rating, privacy, invite and more icons call the matching AdConfig
 * methods. One icon opens the link stored in the qureka_url string resource.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.Activities.Intro1Activity;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.adservice.extras.StartOneActivity;

import app.ads.AdConfig;

/**
 * The icons of the start screen.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final StartOneActivity activity;

    public MenuClickListener(StartOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids that match none of the branches fall through with no action.
        int id = view.getId();
        if (id == R.id.imgStart) {
            activity.startActivity(new Intent(activity, Intro1Activity.class));
        } else if (id == R.id.imgRating) {
            AdConfig.instance.rateApp(activity);
        } else if (id == R.id.imgPrivacyPolicy) {
            AdConfig.instance.openPrivacyPolicy(activity);
        } else if (id == R.id.imgInvite) {
            AdConfig.instance.shareApp(activity);
        } else if (id == R.id.imgMore) {
            AdConfig.instance.openMoreApps(activity);
        } else if (id == R.id.aivQureka1) {
            // The URL is read from resources at tap time, so it follows the current locale's
            // strings.
            AdConfig.openLink(activity, activity.getString(R.string.qureka_url));
        }
    }
}
