// Stands for WorkManager's Logger (its warning).
package logging;

public final class Logger {
    public static void warning(String message) {
    }
}
