// Stands for a library's error reporter.
package app.parser;

public final class ErrorLog {
    public static void report(String message) {
    }
}
