/*
 * Keeps a reference to the popup player it is built with and declares no methods beyond its
 * constructor.
 */
package com.dorlara.video.musicplayer.player;

import popup.PopupHelper;

public final class PopupCallbackHandler implements PopupHelper.PopupListener {
    public final PopupVideoPlayer.PopupPlayerImpl popup;

    public PopupCallbackHandler(PopupVideoPlayer.PopupPlayerImpl popupPlayerImpl) {
        this.popup = popupPlayerImpl;
    }

}
