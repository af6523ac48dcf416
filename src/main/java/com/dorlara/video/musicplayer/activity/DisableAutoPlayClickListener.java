/*
 * Handles a dialog button that turns background playback off without reading any checkbox. It then
 * closes the dialog, resumes the player and hides the progress bar, the same closing steps that
 * AutoPlayClickListener uses.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.view.View;

import app.player.VideoPlayer;

public final class DisableAutoPlayClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onClick(View view) {
      this.wrapper.activity.playInBackground = false;
      this.dialog.dismiss();
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public DisableAutoPlayClickListener(VideoPlayActivity.ActivityHolder wrapper, Dialog dialog) {
      this.wrapper = wrapper;
      this.dialog = dialog;
   }
}
