// Stands for WorkManager's Logger.tagWithPrefix.
package work;

public final class Logger {
    public static String tag(String tag) {
        return "WM-" + tag;
    }
}
