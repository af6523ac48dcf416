/*
 * Handles the confirm button of a background-playback dialog. It copies the checkbox state into
 * the activity's playInBackground flag, then closes the dialog, resumes the player and hides the
 * progress bar.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import app.player.VideoPlayer;

public final class AutoPlayClickListener implements View.OnClickListener {
   public final CheckBox autoPlayBox;
   public final Dialog dialog;
   public final VideoPlayActivity.ActivityHolder wrapper;

   @Override
   public final void onClick(View view) {
      boolean checked = this.autoPlayBox.isChecked();
      VideoPlayActivity activity;
      boolean enabled;
      if (checked) {
         activity = this.wrapper.activity;
         enabled = true;
      } else {
         activity = this.wrapper.activity;
         enabled = false;
      }

      // The flag is set before dismiss() runs, so any dismiss listener on this dialog already sees
      // the new value.
      activity.playInBackground = enabled;
      this.dialog.dismiss();
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public AutoPlayClickListener(VideoPlayActivity.ActivityHolder wrapper, CheckBox autoPlayBox, Dialog dialog) {
      this.wrapper = wrapper;
      this.autoPlayBox = autoPlayBox;
      this.dialog = dialog;
   }
}
