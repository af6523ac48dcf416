/*
 * Handles the start-over choice with the same steps as ResumeClickListener: it sets autoResume,
 * saves "StartOver" if the box is checked, then loads and starts the selected queue item. It
 * launches no DelayedRefreshTask, so playback does not seek to savedPosition.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;

import app.player.VideoPlayer;

import playback.PlaybackQueue;

public final class StartOverClickListener implements View.OnClickListener {
   public final CheckBox startOverBox;
   public final Dialog dialog;
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onClick(View view) {
      // This must come before dismiss so that BackOnDismissListener keeps the activity open.
      this.wrapper.activity.autoResume = true;
      // The choice is saved as the default only when the box is checked; playback restarts either way.
      if (this.startOverBox.isChecked()) {
         this.wrapper.activity.appHelper.saveResumeMode("StartOver");
      }

      // PlaybackQueue.selectedIndex must be a valid index into urls, and the file name of that
      // path becomes the title.
      this.wrapper.activity.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), (new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex))).getName());
      VideoPlayer.setJzUserAction(this.wrapper.activity.new UserActionListener());
      this.wrapper.activity.videoView.startVideo();
      this.wrapper.activity.applyScreenOrientation();
      this.dialog.dismiss();
      this.wrapper.activity.hideProgressBar();
   }

   public StartOverClickListener(VideoPlayActivity.ActivityHolder wrapper, CheckBox startOverBox, Dialog dialog) {
      this.wrapper = wrapper;
      this.startOverBox = startOverBox;
      this.dialog = dialog;
   }
}
