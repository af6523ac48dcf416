// Stands for TransportRuntime's SQLiteEventStore.Function.
package functions;

public interface Function {
    Object apply(Object value);
}
