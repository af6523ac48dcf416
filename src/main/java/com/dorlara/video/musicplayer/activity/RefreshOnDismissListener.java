/*
 * Restarts the player and hides the activity's progress bar whenever its dialog is dismissed,
 * whether by a button, the back key or a touch outside the dialog.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.DialogInterface;

import app.player.VideoPlayer;

public final class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public RefreshOnDismissListener(VideoPlayActivity.ActivityHolder wrapper) {
      this.wrapper = wrapper;
   }
}
