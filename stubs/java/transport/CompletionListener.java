// Stands for a library's completion listener that is told of a failure (null on success), which
// app/ads/PackageConfigLoader implements.
package transport;

public interface CompletionListener {
    void a(Exception exception);
}
