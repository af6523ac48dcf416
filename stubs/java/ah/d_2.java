// Stands for RxJava's SerialDisposable (a: its reference, a(d): replace).
package ah;

import java.util.concurrent.atomic.AtomicReference;

public class d_2 implements b_2 {
    public final AtomicReference<b_2> a = new AtomicReference<>();

    public boolean a(b_2 next) {
        a.set(next);
        return true;
    }
}
