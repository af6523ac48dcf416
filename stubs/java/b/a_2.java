// Stands for kotlin's string concatenation helper (text + int).
package b;

public final class a_2 {
    public static String b(String text, int value) {
        return text + value;
    }
}
