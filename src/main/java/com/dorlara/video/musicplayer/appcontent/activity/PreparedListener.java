/*
 * Playback-ready callback that takes no action when a media player finishes preparing.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {

    }
}
