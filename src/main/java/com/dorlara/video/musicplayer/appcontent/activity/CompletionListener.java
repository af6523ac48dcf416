/*
 * Playback-completion callback that takes no action when a media player reaches the end.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

    }
}
