package strings;

/**
 * Starts a StringBuilder with a given text, as the cookie headers, file names and fragment tags are built.
 */
public final class CookieHeaderBuilder {
    private CookieHeaderBuilder() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
