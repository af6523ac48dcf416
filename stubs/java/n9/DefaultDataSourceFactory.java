// Stands for ExoPlayer's DefaultDataSourceFactory.
package n9;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, BandwidthMeter listener) {
    }

    @Override
    public DataSource createDataSource() {
        // Null here; ExoPlayer returns DefaultDataSource.
        return null;
    }
}
