// Stands for ExoPlayer's MediaSource (h = removeEventListener).
package t8;

public interface p_2 {
    void h(Object listener);
}
