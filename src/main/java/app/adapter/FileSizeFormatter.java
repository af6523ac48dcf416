/*
 * Turns a byte count into text with at most one decimal and a base-1024 unit; zero or a negative
 * count gives a bare "0".
 */
package app.adapter;

import java.text.DecimalFormat;

/**
 * A byte count in 1024-based units, e.g. 1536 gives "1.5 KB".
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        // 3000 gives group 1 and 2.9297, which shows as "2.9 KB".
        int group = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, group)) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[group];
    }
}
