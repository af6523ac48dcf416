// Stands for kotlin's Intrinsics.areEqual.
package ra;

public final class l_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
