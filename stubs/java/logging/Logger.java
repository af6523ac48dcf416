// Stands for WorkManager's Logger (tagWithPrefix, get, debug, warning).
package logging;

public final class Logger {
    public static String create(String tag) {
        return "WM-" + tag;
    }

    public static String createTag(String tag) {
        return create(tag);
    }

    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
    }

    public static void warning(String message) {
    }
}
