// Stands for ExoPlayer's HlsMediaSource (its Factory: isCreateCalled, loadErrorHandlingPolicy, timeout).
package a9;

import n9.DataSource;
import n9.RetryPolicy;

public class PlayerBuilder {
    public static class Config {
        public boolean created;
        public RetryPolicy retryPolicy;
        public long timeoutMs;

        public Config(MediaSourceFactory.Factory extractorFactory, DataSource.Factory dataSourceFactory) {
        }
    }
}
