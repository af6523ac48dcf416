// Stands for ExoPlayer's C (usToMs).
package x7;

public final class C {
    public static long usToMs(long timeUs) {
        return timeUs / 1000;
    }
}
