package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;

public final class RoposoInitViewsClick1 implements View.OnClickListener {

    public final RoposoActivity activity;

    public RoposoInitViewsClick1(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
