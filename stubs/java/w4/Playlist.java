// Stands for NewPipe's PlayQueue.
package w4;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    public th.a_2<x4.PlaylistEvent> eventBroadcast;
    public Object eventSubscription;
    public final List<PlaylistItem> items = new ArrayList<>();
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int size() {
        return items.size();
    }

    public void setRecovery(int index, long position) {
    }

    public void reportError(boolean skippable) {
    }

    public PlaylistItem getItem() {
        return index < items.size() ? items.get(index) : null;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }

    public void append(List<PlaylistItem> more) {
        items.addAll(more);
    }
}
