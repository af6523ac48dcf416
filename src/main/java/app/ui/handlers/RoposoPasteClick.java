/*
 * Plain listener for RoposoActivity's paste control. Each tap, however quick, calls onPasteClick
 * with the tapped view.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;

public final class RoposoPasteClick implements View.OnClickListener {

    public final RoposoActivity activity;

    public RoposoPasteClick(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
