package app.player;

/**
 * Every createDataSource() call returns the same n9.DefaultDataSource instance passed in.
 */
public final class MediaSourceProviderAdapter implements n9.DataSource.Factory {
    public final n9.DefaultDataSource source;

    public MediaSourceProviderAdapter(final n9.DefaultDataSource source) {
        this.source = source;
    }

    @Override
    public n9.DataSource createDataSource() {
        return this.source;
    }
}
