/*
 * Plain, non-debounced click listener that opens Activity_Howto with the POS extra set to 3, from
 * the Twitter activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

public final class TwitterHowtoClick implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterHowtoClick(TwitterActivity twitterActivity) {
        this.activity = twitterActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 3));
    }
}
