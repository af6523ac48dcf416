/*
 * Dismisses the held dialog and then starts LoginActivity for a result from the main activity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LoginActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MainActivity;

public final class MainLoginClick implements View.OnClickListener{
    public final MainActivity activity;
    public final Dialog dialog;

    public MainLoginClick(MainActivity activity, Dialog dilog) {
        this.activity = activity;
        this.dialog = dilog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Android returns the result to MainActivity's onActivityResult tagged with request code
        // 100.
        activity.startActivityForResult(new Intent(activity.activity, LoginActivity.class), 100);
    }
}
