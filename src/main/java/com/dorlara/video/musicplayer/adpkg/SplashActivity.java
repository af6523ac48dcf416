/*
 * The splash screen, built on BaseAdActivity, inflates a constraint-layout binding and empties the
 * app's cache directory when loading data. If an ad fails, it opens StartOneActivity; if an ad is
 * dismissed, it shows a connection toast. Pressing back closes the whole task.
 */
package com.dorlara.video.musicplayer.adpkg;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import checks.Preconditions;

import com.dorlara.video.musicplayer.adservice.extras.StartOneActivity;

import app.ui.binding.ConstraintBinding;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class SplashActivity extends BaseAdActivity {

  @Override
  public final ViewBinding createBinding() {
    View view = this.getLayoutInflater()
        .inflate(com.dorlara.video.musicplayer.R.layout.activity_splash_screen, null, false);
    Objects.requireNonNull(view, "rootView");
    ConstraintLayout layout = (ConstraintLayout)view;

    return new ConstraintBinding(layout);
  }

  /**
   * Deletes a file, or a directory tree depth-first, and stops with false at the first entry that
   * cannot be deleted. Null, or a path that is neither a file nor a directory, also returns false.
   */
  public final boolean deleteRecursive(File file){
    if(file != null && file.isDirectory()){
      String[] children = file.list();
      // list() returns null when the directory cannot be read, and that case is handed to
      // Preconditions.checkExpressionNotNull.
      Preconditions.checkExpressionNotNull(children, "file.list()");
      int count = children.length;

      for(int i = 0; i < count; ++i) {
        String child = children[i];
        if(!deleteRecursive(new File(file, child))){
          return false;
        }
      }
      return (file.delete());
    }else{
      if (file == null) return false;
      if (!file.isFile()) return false;
      return file.delete();
    }
  }

  public SplashActivity() {
    new LinkedHashMap<>();
  }

  @Override
  public final void setupViews() {
  }

  @Override
  public final void loadData() {
    try {
      // Deletes the cache directory itself as well as its contents. Any exception is printed and
      // the splash screen carries on.
      deleteRecursive(this.getCacheDir());
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public final void onAdDismissed() {
    Toast.makeText(this, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onAdFailed() {
    startActivity(new Intent(this, StartOneActivity.class));
  }

  @Override
  public final void onBackPressed() {
    // finishAffinity closes this activity and every activity below it in the task, so back leaves
    // the app instead of returning to an earlier screen.
    finishAffinity();
  }
}
