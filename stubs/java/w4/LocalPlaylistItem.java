// Stands for NewPipe's SinglePlayQueue.
package w4;

public class LocalPlaylistItem extends Playlist {
    public LocalPlaylistItem(lk.e_2 item) {
    }

    public LocalPlaylistItem(lk.d_2 info) {
    }
}
