/*
 * On a debounced click, opens Activity_Howto with the POS extra set to 2.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

import listeners.DebouncedClickListener;

public final class InstagramHowtoClick extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramHowtoClick(InstagramActivity instagramActivity) {
        super(2000L);
        this.activity = instagramActivity;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // The Instagram screen passes POS 2, while TwitterHowtoClick passes 3 to the same
        // activity.
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 2));
    }
}
