// Stands for ExoPlayer's PlaybackParameters (DEFAULT; a: speed).
package x7;

public class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f, false);
    public final float a;

    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        a = speed;
    }
}
