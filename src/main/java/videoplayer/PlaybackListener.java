package videoplayer;

/**
 * Told of the user's play and pause taps on the player view.
 */
public interface PlaybackListener {
    default void onEvent(int type, Object url, int screen, Object... args) {
    }
}
