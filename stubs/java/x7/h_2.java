// Stands for ExoPlayer's repeat-mode listener invocation.
package x7;

public class h_2 {
    public h_2(int repeatMode) {
    }
}
