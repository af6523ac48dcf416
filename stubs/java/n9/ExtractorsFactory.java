// Stands for ExoPlayer's FileDataSource (the cache-read source).
package n9;

public class ExtractorsFactory implements DataSource {
}
