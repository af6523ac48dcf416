// Stands for NewPipe's PlayQueue.
package w4;

import java.util.List;

/**
 * Fixed index and size 0, null item and items, and empty setters, unlike PlayQueue's real queue.
 */
public class Playlist {
    public io.reactivex.subjects.Subject<x4.PlaylistEvent> eventBroadcast;
    public Object eventSubscription;

    public int getIndex() {
        return 0;
    }

    public void setIndex(int index) {
    }

    public int size() {
        return 0;
    }

    public void setRecovery(int index, long position) {
    }

    public void reportError(boolean skippable) {
    }

    public PlaylistItem getItem() {
        return null;
    }

    public List<PlaylistItem> getItems() {
        return null;
    }

    public void append(List<PlaylistItem> items) {
    }
}
