// Stands for ExoPlayer's ExtractorMediaSource (with its Factory).
package a9;

import n9.DataSource;

public class MediaSourceFactory {
    public static class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
