// Stands for NewPipe's MediaSourceTag (its StreamInfo).
package y4;

public class PlaybackItem {
    public lk.d_2 info;
}
