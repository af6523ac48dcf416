// Stands for a library's string hash.
package app.parser;

public final class StringHasher {
    public static long hash(String value) {
        return value.hashCode();
    }
}
