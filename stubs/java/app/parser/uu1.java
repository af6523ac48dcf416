// Stands for a GMA ListenableFuture.
package app.parser;

public interface uu1 {
}
