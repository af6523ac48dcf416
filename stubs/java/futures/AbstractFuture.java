// Stands for WorkManager's futures.AbstractFuture (its value slot and cancellation marker).
package futures;

public abstract class AbstractFuture<V> {
    public volatile Object value;

    public static final class Cancellation {
    }
}
