// Stands for kotlin's string builder helper (StringBuilder of two parts).
package a0;

public final class e_2 {
    public static StringBuilder a(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
