// Stands for a library's completion listener that is told of a failure (null on success), which
// app/ads/PackageConfigLoader implements.
package i7;

public interface h_2 {
    void a(Exception exception);
}
