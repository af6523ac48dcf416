// Stands for TransportRuntime's SQLiteEventStore.
package storage;

import logs.EventLogger;
import retry.RetryPolicy;

public class Store {
    public static final EventLogger LOG = new EventLogger();

    public void markFailed(int id, RetryPolicy.Reason reason, String name) {
    }

    public interface Mapper {
    }

    public interface Callback {
        Object beginTransaction();
    }
}
