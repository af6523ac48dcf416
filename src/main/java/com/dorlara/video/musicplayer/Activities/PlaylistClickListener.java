package com.dorlara.video.musicplayer.Activities;

import android.view.View;

/**
 * Attached to the playlist button in MusicActivity, so clicks there do nothing.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The playlist button has no action
    }
}
