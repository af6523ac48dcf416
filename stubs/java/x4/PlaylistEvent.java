// Stands for NewPipe's PlayQueueEvent.
package x4;

public interface PlaylistEvent {
}
