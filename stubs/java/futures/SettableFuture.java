// Stands for WorkManager's futures.SettableFuture.
package futures;

import concurrent.ListenableFuture;

public final class SettableFuture<V> extends AbstractFuture<V> implements ListenableFuture<V> {
    public boolean set(V newValue) {
        value = newValue;
        return true;
    }

    public boolean setException(Throwable throwable) {
        value = throwable;
        return true;
    }
}
