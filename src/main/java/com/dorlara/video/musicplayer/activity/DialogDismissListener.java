/*
 * Calls the static VideoPlayer.start2() each time the dialog it is registered on is dismissed.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.DialogInterface;

import app.player.VideoPlayer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        VideoPlayer.start2();
    }
}
