// Stands for Firestore's Logger.
package logging;

public final class ViewFinder {
    public static void log(int level, String tag, String format, Object... args) {
    }
}
