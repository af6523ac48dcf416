/*
 * Closes the popup player it was built with whenever the view it is attached to is clicked.
 */
package com.dorlara.video.musicplayer.player;

import android.view.View;

public final class PopupCloseClickListener implements View.OnClickListener {
    public final PopupVideoPlayer.PopupPlayerImpl popup;

    public PopupCloseClickListener(PopupVideoPlayer.PopupPlayerImpl popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.close();
    }
}
