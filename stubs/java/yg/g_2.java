// Stands for RxJava's Observable (b = interval, c = observeOn, a = subscribe).
package yg;

public class g_2 {
    public static g_2 b(long periodMs) {
        return new g_2();
    }

    public g_2 c(Object scheduler) {
        return this;
    }

    public void a(Object observer) {
    }
}
