// Stands for ExoPlayer's PlaybackParameters.
package x7;

public class y_2 {
    public static final y_2 e = new y_2(1f, 1f, false);
    public final float a;

    public y_2(float speed, float pitch, boolean skipSilence) {
        a = speed;
    }
}
