package app.player;

/**
 * The player view that last started a video: the one MediaPlayerCore reports to.
 */
public final class PlayerTracker {
    public static BaseVideoPlayerView current;

    private PlayerTracker() {
    }

    public static BaseVideoPlayerView getCurrentPlayer() {
        return current;
    }

    public static void setCurrentPlayer(BaseVideoPlayerView view) {
        current = view;
    }
}
