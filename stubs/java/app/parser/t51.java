// Stands for ExoPlayer's Util (SDK_INT, formatInvariant).
package app.parser;

import java.util.Locale;

public final class t51 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    public static String f(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
