package app.player;

import java.util.HashMap;
import java.util.Map;

/**
 * What the player is to play: the source (a path or url) and the request headers sent with it.
 */
public class PlaybackCallback {
    public final Object source;
    public final Map<String, String> headers = new HashMap<>();

    public PlaybackCallback(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
