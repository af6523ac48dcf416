/*
 * Load control that hands buffering decisions to a default load control built with the values
 * 25000, 25000, 60000, 500 and 500, but may start playback earlier through its own threshold. It
 * forwards lifecycle events as resets, with true on stop and release and false on prepare.
 */
package player.setup;

import l9.TrackSelectionArray;

import n9.Allocator;

import t8.TrackGroupArray;

import x7.DefaultLoadControl;
import x7.LoadControl;
import x7.Renderer;

public final class LoadControlImpl implements LoadControl {

    /**
     * Compared against a buffered duration in microseconds scaled by speed, so at speed 1.0
     * playback may start once 500000 us are buffered.
     */
    public final long targetBufferBytes = 500_000;

    public final DefaultLoadControl loadControl;


    public LoadControlImpl() {
        StringBuilder builder = TextBuffer.builder;

        // Checks the same numbers used below: each 500 threshold is at least 0, the 25000 minimum
        // is at least each threshold, and the 60000 maximum is at least the minimum.
        DefaultLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
        DefaultLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        DefaultLoadControl.assertGreaterOrEqual(25000, 500, "minBufferMs", "bufferForPlaybackMs");
        DefaultLoadControl.assertGreaterOrEqual(25000, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        DefaultLoadControl.assertGreaterOrEqual(60000, 25000, "maxBufferMs", "minBufferMs");

        loadControl = new DefaultLoadControl(new Allocator(), 25000, 25000, 60000, 500, 500);
    }

    @Override
    public final boolean retainBackBuffer() {
        return loadControl.retainBackBuffer;
    }

    @Override
    public final long getBackBufferDurationUs() {
        return loadControl.backBufferDurationUs;
    }

    @Override
    public final boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        // Either test is enough: at speed 2.0 the local test needs 500000 * 2.0 = 1000000 us
        // buffered, while the delegate may allow starting sooner.
        return bufferedDurationUs >= (targetBufferBytes * playbackSpeed) || loadControl.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering);
    }

    @Override
    public final boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        // Only the delegate decides about loading, so the local threshold has no effect here.
        return loadControl.shouldContinueLoading(bufferedDurationUs, playbackSpeed);
    }

    @Override
    public final void onReleased() {
        loadControl.reset(true);
    }

    @Override
    public final void onTracksSelected(Renderer[] renderers, TrackGroupArray groups, TrackSelectionArray selections) {
        loadControl.onTracksSelected(renderers, groups, selections);
    }

    @Override
    public final Allocator getAllocator() {
        return loadControl.allocator;
    }

    @Override
    public final void onStopped() {
        loadControl.reset(true);
    }

    @Override
    public final void onPrepared() {
        // Prepare resets with false, unlike stop and release.
        loadControl.reset(false);
    }
}
