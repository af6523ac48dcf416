// Stands for NewPipe's PlayQueueItem.
package w4;

public class PlaylistItem {
    public String url;
    public boolean autoQueued;
}
