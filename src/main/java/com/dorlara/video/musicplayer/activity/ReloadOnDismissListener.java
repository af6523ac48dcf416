/*
 * A dismiss listener with the same two steps as RefreshOnDismissListener: restart the player, then
 * hide the activity's progress bar, however the dialog was closed.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.DialogInterface;

import app.player.VideoPlayer;

public final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public ReloadOnDismissListener(VideoPlayActivity.ActivityHolder wrapper) {
      this.wrapper = wrapper;
   }
}
