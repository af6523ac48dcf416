// Stands for androidx.core's ContextCompat (its private lock object sLock).
package i0;

public final class a_2 {
    public static final Object a = new Object();
}
