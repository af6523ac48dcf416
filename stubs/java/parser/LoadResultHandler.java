// Stands for a GMA future (resolve/reject).
package parser;

public interface LoadResultHandler {
    void resolve(Object value);

    void reject(Exception error);
}
