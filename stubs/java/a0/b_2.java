// Stands for kotlin's CharsKt.checkRadix.
package a0;

public final class b_2 {
    public static int e(int radix) {
        return radix;
    }
}
