package g3;

import app.player.BaseVideoPlayerView;

/**
 * The player view that last started a video: the one MediaPlayerCore reports to.
 */
public final class ActivityTracker {
    public static BaseVideoPlayerView current;

    private ActivityTracker() {
    }

    public static BaseVideoPlayerView getCurrentActivity() {
        return current;
    }

    public static void setCurrentActivity(BaseVideoPlayerView view) {
        current = view;
    }
}
