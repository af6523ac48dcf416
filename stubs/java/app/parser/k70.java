// Stands for GMA's client logger.
package app.parser;

public final class k70 {
    public static void g(int level) {
    }

    public static void d(String message) {
    }
}
