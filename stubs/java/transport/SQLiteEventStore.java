// Stands for the event-store library's SQLite store; its droppedCounter counts the events it dropped.
package transport;

import java.util.HashMap;
import java.util.Map;

public class SQLiteEventStore {
    public final DroppedCounter droppedCounter = new DroppedCounter();

    public static final class DroppedCounter {
        public final Map<String, Long> dropped = new HashMap<>();

        public void recordLogEventDropped(long count, DropReason reason, String source) {
            dropped.merge(source + "/" + reason, count, Long::sum);
        }
    }
}
