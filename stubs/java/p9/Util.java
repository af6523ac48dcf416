// Stands for ExoPlayer's Util (constrainValue, DEVICE_DEBUG_INFO).
package p9;

public final class Util {
    public static final String DEVICE_DEBUG_INFO = android.os.Build.DEVICE;

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
