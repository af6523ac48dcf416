/*
 * Opens Activity_Howto from TikTokActivity with the extra "POS" set to 5 on every click. It is a
 * plain View.OnClickListener with no DebouncedClickListener between the click and the launch.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

public final class TikTokHowtoClick implements View.OnClickListener {

    public final TikTokActivity activity;

    public TikTokHowtoClick(TikTokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 5));
    }
}
