package com.dorlara.video.musicplayer.player;

import android.content.Intent;
import android.view.View;

import playback.PlaybackQueue;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

import java.util.Objects;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final PopupVideoPlayer.PopupPlayerImpl popup;

    public VideoPlayClickListener(PopupVideoPlayer.PopupPlayerImpl popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupVideoPlayer.PopupPlayerImpl popupPlayer = this.popup;
        // The popup's action runs first. popupQueue is then pointed at urls, so both names refer
        // to one list.
        popupPlayer.handleAction(123);
        (PlaybackQueue.popupQueue = PlaybackQueue.urls).size();
        Objects.toString(PlaybackQueue.popupQueue);
        int i = PlaybackQueue.selectedIndex;
        Intent intent = new Intent(popupPlayer.context, VideoPlayActivity.class);
        intent.putExtra("playid", "four");
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        popupPlayer.context.startActivity(intent);
        // The popup is closed only after the activity start has been requested.
        popupPlayer.popupVideoPlayer.closePopup();
    }
}
