// Stands for ExoPlayer's MPEG audio frame-size formula.
package d3;

public final class r_2 {
    public static int d(int coefficient, int bitrate, int sampleRate, int padding) {
        return coefficient * bitrate / sampleRate + padding;
    }
}
