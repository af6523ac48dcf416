/*
 * Action callback that starts WhatsappActivity. It builds the Intent with the DownloaderActivity's
 * activity field as context and launches it through the DownloaderActivity itself.
 */
package app.listeners;

import android.content.Intent;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.appcontent.activity.WhatsappActivity;

public final class OpenWhatsappAction implements callbacks.ActionCallback {

    public final DownloaderActivity activity;

    public OpenWhatsappAction(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        DownloaderActivity act = activity;
        act.startActivity(new Intent(act.activity, WhatsappActivity.class));
    }
}
