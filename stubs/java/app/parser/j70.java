// Stands for GMA's debug-logging state (b: lock, c: enabled).
package app.parser;

public final class j70 {
    public static final Object b = new Object();
    public static boolean c;
}
