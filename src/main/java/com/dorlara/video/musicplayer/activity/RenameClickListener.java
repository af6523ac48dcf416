/*
 * Renames the playing file, in its own folder, to the typed text with an .mp4 extension. On
 * success it removes the old media-store entry, asks the media scanner to index the new file,
 * shows a toast, then closes the dialog and resumes playback. On failure the dialog stays open.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.player.VideoPlayer;

import util.PathUtils;

import java.io.File;

public final class RenameClickListener implements View.OnClickListener {
   public final VideoPlayActivity.ActivityHolder wrapper;
   public final EditText nameInput;
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      // The player's current URL is used as a plain file path, and the renamed file stays in that
      // path's parent folder.
      String path = (new File((String)this.wrapper.activity.videoView.getCurrentUrl())).getParent();
      String name = this.nameInput.getText().toString();
      // The title shows the new name before the rename is tried, which is why a failure has to
      // restore it.
      this.wrapper.activity.titleView.setText(name);
      // Example: the input "clip" gives clip.mp4 even when the old file was video.mkv, so the old
      // extension is not kept.
      String newFileName = name + ".mp4";
      File oldfile = new File((String)this.wrapper.activity.videoView.getCurrentUrl());
      File newfile = new File(PathUtils.join(path, "/", newFileName));
      // A failed rename changes nothing: the title goes back and the field shows the error.
      if (!oldfile.renameTo(newfile)) {
         this.wrapper.activity.titleView.setText(oldfile.getName());
         this.nameInput.setError("Rename failed");
         return;
      }

      // This runs only after a successful rename, so the media store keeps its entry while the
      // file still has its old name.
      VideoPlayActivity.deleteFromMediaStore(this.wrapper.activity, oldfile);

      VideoPlayActivity activity = this.wrapper.activity;
      // Let the media scanner index the renamed file
      Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(newfile));
      activity.sendBroadcast(scanIntent);
      newfile.exists();
      Toast.makeText(this.wrapper.activity, "Rename to " + newFileName, Toast.LENGTH_SHORT).show();

      this.dialog.dismiss();
      VideoPlayer.start2();
      this.wrapper.activity.hideProgressBar();
   }

   public RenameClickListener(VideoPlayActivity.ActivityHolder wrapper, EditText nameInput, Dialog dialog) {
      this.wrapper = wrapper;
      this.nameInput = nameInput;
      this.dialog = dialog;
   }
}
