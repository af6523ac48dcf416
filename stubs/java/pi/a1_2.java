// Stands for kotlinx-coroutines' UndispatchedCoroutine.
package pi;

public class a1_2 {
    /** True when the caller restores the thread context now; this shape keeps none for later. */
    public boolean clearThreadContext() {
        return true;
    }
}
