// Stands for NewPipe's SinglePlayQueue.
package w4;

public class LocalPlaylistItem extends Playlist {
    public LocalPlaylistItem(lk.e_2 item) {
        PlaylistItem entry = new PlaylistItem();
        entry.url = item.c;
        items.add(entry);
    }
}
