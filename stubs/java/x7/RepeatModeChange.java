// Stands for ExoPlayer's repeat-mode listener invocation.
package x7;

public class RepeatModeChange {
    public RepeatModeChange(int repeatMode) {
    }
}
