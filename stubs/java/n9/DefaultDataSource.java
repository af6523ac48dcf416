// Stands for ExoPlayer's DefaultDataSource.
package n9;

public class DefaultDataSource implements DataSource {
}
