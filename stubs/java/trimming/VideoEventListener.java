// Stand-in for k4l-video-trimmer's video listener (not served). The app takes no video events
// from the trimmer, so it has no calls.
package trimming;

public interface VideoEventListener {
}
