/*
 * When its dialog closes, this listener leaves the activity through onBackPressed, unless a resume
 * or start-over choice has already set autoResume.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.DialogInterface;

public final class BackOnDismissListener implements DialogInterface.OnDismissListener {
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      VideoPlayActivity activity = this.wrapper.activity;
      // ResumeClickListener and StartOverClickListener set autoResume before they dismiss the
      // dialog, so those two paths keep the activity open.
      if (!activity.autoResume) {
         activity.onBackPressed();
      }

   }

   public BackOnDismissListener(VideoPlayActivity.ActivityHolder wrapper) {
      this.wrapper = wrapper;
   }
}
