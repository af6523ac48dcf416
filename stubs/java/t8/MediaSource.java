// Stands for ExoPlayer's MediaSource (h = removeEventListener).
package t8;

public interface MediaSource {
    void h(Object listener);
}
