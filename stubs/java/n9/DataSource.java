// Stands for ExoPlayer's DataSource.
package n9;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
