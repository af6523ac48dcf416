// Stands for ExoPlayer's Assertions (D = checkArgument).
package c2;

public final class w_2 {
    public static void D(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
