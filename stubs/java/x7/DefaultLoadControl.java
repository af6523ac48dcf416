// Stands for ExoPlayer's DefaultLoadControl.
package x7;

import l9.TrackSelectionArray;
import n9.Allocator;
import t8.TrackGroupArray;

public class DefaultLoadControl {
    public final Allocator allocator;
    public boolean retainBackBuffer;
    public long backBufferDurationUs;

    /**
     * Keeps only the allocator; the buffer durations are ignored, unlike ExoPlayer, which keeps
     * and uses them.
     */
    public DefaultLoadControl(Allocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs,
            int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
    }

    public static void assertGreaterOrEqual(int value1, int value2, String name1, String name2) {
        if (value1 < value2) {
            throw new IllegalArgumentException(name1 + " cannot be less than " + name2);
        }
    }

    /**
     * Always false, unlike ExoPlayer's, which returns true once enough media is buffered for the
     * speed.
     */
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        return false;
    }

    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        return false;
    }

    public void reset(boolean resetAllocator) {
    }

    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
