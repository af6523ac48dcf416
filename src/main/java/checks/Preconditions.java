/*
 * Static checks that throw NullPointerException or IllegalStateException when a value is null or a
 * state is false, and return normally otherwise.
 */
package checks;

/**
 * Null and state checks used across the app, with the messages Kotlin's own checks give.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /**
     * Example: a null value with "getIntent()" throws "getIntent() must not be null".
     */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }

    /**
     * This is plain concatenation, so a null value prints as "null": ("n=", null) gives "n=null".
     */
    public static String stringPlus(String text, Object value) {
        return text + value;
    }

    /**
     * Two nulls count as equal, and a null with a non-null does not; otherwise a.equals(b)
     * decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
