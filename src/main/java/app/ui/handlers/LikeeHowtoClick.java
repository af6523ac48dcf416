/*
 * Opens Activity_Howto from LikeeActivity with the extra "POS" set to 4 on every click. It is a
 * plain View.OnClickListener, so no DebouncedClickListener filters the clicks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

public final class LikeeHowtoClick implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeeHowtoClick(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 4));
    }
}
