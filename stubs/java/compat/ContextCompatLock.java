// Stands for androidx.core's ContextCompat (its private lock object sLock).
package compat;

public final class ContextCompatLock {
    public static final Object sLock = new Object();
}
