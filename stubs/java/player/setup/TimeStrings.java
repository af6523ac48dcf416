// Stands for NewPipe's PlayerHelper time and speed formatting.
package player.setup;

import java.util.Locale;

public final class TimeStrings {
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSpeed(float speed) {
        return String.format(Locale.US, "%.2fx", speed);
    }
}
