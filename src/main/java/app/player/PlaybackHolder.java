/*
 * Abstract base carrying one PlaybackCallback field, which the empty constructor leaves null.
 */
package app.player;

public abstract class PlaybackHolder {
    public PlaybackCallback callback;

    public PlaybackHolder() {
    }
}
