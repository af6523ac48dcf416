// Stands for ExoPlayer's Assertions (checkState).
package c2;

public final class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
