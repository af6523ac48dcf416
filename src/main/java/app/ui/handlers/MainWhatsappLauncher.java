/*
 * Callback that, when onAction runs, starts WhatsappActivity using the main activity's activity
 * field as the Context.
 */
package app.ui.handlers;

import android.content.Intent;

import com.dorlara.video.musicplayer.appcontent.activity.MainActivity;
import com.dorlara.video.musicplayer.appcontent.activity.WhatsappActivity;

import callbacks.ActionCallback;

public final class MainWhatsappLauncher implements ActionCallback {
    public final MainActivity activity;

    public MainWhatsappLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startActivity(new Intent(activity.activity, WhatsappActivity.class));
    }
}
