// Stands for TransportRuntime's SQLiteEventStore row reader.
package local;

public interface RowReader {
    Object read(byte[] blob, int count);
}
