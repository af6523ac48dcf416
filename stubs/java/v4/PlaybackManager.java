// Stands for NewPipe's CustomTrackSelector.
package v4;

public class PlaybackManager {
    public PlaybackManager(l9.AdaptiveTrackSelection.Factory factory) {
    }
}
