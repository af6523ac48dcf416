package util;

/**
 * Joins path parts as given, with no separator of its own.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
