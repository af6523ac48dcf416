// Stands for NewPipe's PlaybackListener.
package v4;

public interface PlaybackListener {
}
