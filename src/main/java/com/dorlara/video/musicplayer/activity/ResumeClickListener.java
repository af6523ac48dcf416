/*
 * Handles the resume choice. It marks the activity so that closing the dialog does not leave it,
 * and saves "Resume" as the default if the box is checked. It then loads and starts the selected
 * queue item and launches DelayedRefreshTask, which later seeks to savedPosition and restarts
 * playback.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;

import app.player.VideoPlayer;

import playback.PlaybackQueue;

public final class ResumeClickListener implements View.OnClickListener {
   public final CheckBox resumeBox;
   public final Dialog dialog;
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onClick(View view) {
      // This is set before dismiss, so BackOnDismissListener does not call onBackPressed.
      this.wrapper.activity.autoResume = true;
      if (this.resumeBox.isChecked()) {
         this.wrapper.activity.appHelper.saveResumeMode("Resume");
      }

      // PlaybackQueue.selectedIndex must be a valid index into urls. The file name becomes the title.
      this.wrapper.activity.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), (new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex))).getName());
      VideoPlayer.setJzUserAction(this.wrapper.activity.new UserActionListener());
      this.wrapper.activity.videoView.startVideo();
      this.wrapper.activity.applyScreenOrientation();
      (new Thread(new DelayedRefreshTask(this.wrapper))).start();
      this.dialog.dismiss();
      this.wrapper.activity.hideProgressBar();
   }

   public ResumeClickListener(VideoPlayActivity.ActivityHolder wrapper, CheckBox resumeBox, Dialog dialog) {
      this.wrapper = wrapper;
      this.resumeBox = resumeBox;
      this.dialog = dialog;
   }
}
