// Stands for ExoPlayer's C (b = usToMs).
package x7;

public final class c_2 {
    public static long b(long timeUs) {
        return timeUs / 1000;
    }
}
