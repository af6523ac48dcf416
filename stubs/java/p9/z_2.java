// Stands for ExoPlayer's Util (h = constrainValue, e = DEVICE_DEBUG_INFO).
package p9;

public final class z_2 {
    public static final String e = android.os.Build.DEVICE;

    public static int h(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
