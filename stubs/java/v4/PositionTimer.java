// Stands for NewPipe's MediaSourceManager.
package v4;

import w4.Playlist;

public class PositionTimer {
    public PositionTimer(Object listener, Playlist playlist) {
    }

    public void cancel() {
    }
}
