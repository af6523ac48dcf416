// Stands for kotlinx-coroutines' ThreadContextKt.
package si;

public final class p_2 {
    public static final Object a_5 = new Object();

    /**
     * Always returns a_5 and sets no thread state, unlike kotlinx-coroutines, which installs the
     * context's thread elements.
     */
    public static Object b(zh.f_2 context, Object countOrElement) {
        return a_5;
    }

    public static void a(zh.f_2 context, Object oldState) {
    }
}
