/*
 * A Runnable that ResumeClickListener starts on a new thread. It waits, then seeks the player to
 * the activity's saved position and restarts playback.
 */
package com.dorlara.video.musicplayer.activity;

import app.player.VideoPlayer;

public final class DelayedRefreshTask implements Runnable {
   public final VideoPlayActivity.ActivityHolder wrapper;

   public DelayedRefreshTask(VideoPlayActivity.ActivityHolder wrapper) {
      this.wrapper = wrapper;
   }

   @Override
   public final void run() {
      try {
         // The 500 ms wait starts after startVideo has been called. If the thread is interrupted,
         // both the seek and the restart are skipped and only the stack trace is printed.
         Thread.sleep(500L);
         VideoPlayer.seekTo(this.wrapper.activity.savedPosition);
         VideoPlayer.start2();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
   }
}
