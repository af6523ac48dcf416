// Stands for ExoPlayer's CacheDataSource.
package o9;

import n9.DataSource;

/**
 * Every constructor argument is ignored and there is no read or open, unlike ExoPlayer's, which
 * reads through the cache.
 */
public class CacheDataSource implements DataSource {
    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadSource, CacheDataSink cacheWriteSink) {
    }
}
