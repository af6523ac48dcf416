package util;

import java.util.Locale;

/**
 * Formats play times for the player's labels.
 */
public final class TimeFormatter {

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public String formatTime(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }
}
