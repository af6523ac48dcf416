/*
 * Specializes the base video player view with a fixed layout and final overrides, most of which
 * only call the base class, so behavior stays there while subclasses cannot change these hooks.
 * onControlsReset does nothing at all, getLayoutId supplies the layout, and onTouch always reports
 * the event as unhandled.
 */
package com.dorlara.video.musicplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorlara.video.musicplayer.R;

import app.player.BaseVideoPlayerView;

public class VideoPLayerVideoview extends BaseVideoPlayerView {
    public VideoPLayerVideoview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Overrides without calling super, so the base class's control reset never runs for this view.
     */
    @Override
    public final void onControlsReset() {
    }

    @Override
    public final void onIdle() {
        super.onIdle();
    }

    @Override
    public final void onPreparing() {
        super.onPreparing();
    }

    @Override
    public final void onPlaybackStarted() {
        super.onPlaybackStarted();
    }

    @Override
    public final void onPlaybackPaused() {
        super.onPlaybackPaused();
    }

    @Override
    public final void onPlaybackError() {
        super.onPlaybackError();
    }

    @Override
    public final void onPlaybackCompleted() {
        super.onPlaybackCompleted();
    }

    /**
     * Supplies the layout resource this player uses.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_standard;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    public final void init(Context context) {
        super.init(context);
    }

    @Override
    public final void onPlayerInfo(int what, int extra) {
        super.onPlayerInfo(what, extra);
    }

    @Override
    public final void showIdleUi() {
        super.showIdleUi();
    }

    @Override
    public final void showPreparingUi() {
        super.showPreparingUi();
    }

    @Override
    public final void showPlayingControls() {
        super.showPlayingControls();
    }

    @Override
    public final void hidePlayingControls() {
        super.hidePlayingControls();
    }

    @Override
    public final void showPausedControls() {
        super.showPausedControls();
    }

    @Override
    public final void hidePausedControls() {
        super.hidePausedControls();
    }

    @Override
    public final void showCompletedUi() {
        super.showCompletedUi();
    }

    @Override
    public final void showErrorUi() {
        super.showErrorUi();
    }

    @Override
    public final void toggleControls() {
        super.toggleControls();
    }

    @Override
    public final void dismissControls() {
        super.dismissControls();
    }

    @Override
    public final void scheduleControlsDismiss() {
        super.scheduleControlsDismiss();
    }

    /**
     * Runs the base touch handling but discards its result and returns false, so the event is
     * never consumed and Android keeps passing it on, for example to the view's own click
     * handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        super.onTouch(view, motionEvent);
        return false;
    }
}
