// Stands for Guava's ListenableFuture.
package concurrent;

public interface ListenableFuture<V> {
}
