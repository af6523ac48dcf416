/*
 * Handles a dialog button that only closes the dialog and resumes playback, changing no activity
 * setting. Afterwards it hides the activity's progress bar, so the screen returns to plain
 * playback.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.view.View;

import app.player.VideoPlayer;

public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public DismissClickListener(VideoPlayActivity.ActivityHolder wrapper, Dialog dialog) {
      this.wrapper = wrapper;
      this.dialog = dialog;
   }
}
