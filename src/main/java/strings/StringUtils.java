package strings;

/**
 * File-name helpers for the rename boxes.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The name as it is, extension included; null gives "".
     */
    public static String normalize(String name) {
        return name == null ? "" : name;
    }

    /**
     * The name without its last ".ext"; a name without a dot is returned whole.
     */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
