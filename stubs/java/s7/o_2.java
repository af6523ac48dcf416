// Stands for the event-store library's SQLite store; i counts the events it dropped.
package s7;

import java.util.HashMap;
import java.util.Map;

import p7.c_2.a_2;

public class o_2 {
    public final DroppedCounter i = new DroppedCounter();

    public static final class DroppedCounter {
        public final Map<String, Long> dropped = new HashMap<>();

        public void f(long count, a_2 reason, String source) {
            dropped.merge(source + "/" + reason, count, Long::sum);
        }
    }
}
