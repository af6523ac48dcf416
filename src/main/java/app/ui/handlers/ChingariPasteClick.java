/*
 * Plain View.OnClickListener with no debounce: every tap on the paste control calls onPasteClick
 * on the held ChingariActivity and passes the tapped view through.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;

public final class ChingariPasteClick implements View.OnClickListener {

    public final ChingariActivity activity;

    public ChingariPasteClick(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
