/*
 * Builds data sources that read media through a disk cache in an "exoplayer" folder under the
 * external cache directory, in front of an upstream source built from the bandwidth meter. There
 * is only one cache instance, held in a static field. It is created by the first factory
 * constructed and is reused by later factories and by every source they create.
 */
package player.setup;

import android.content.Context;

import java.io.File;

import n9.BandwidthMeter;
import n9.DataSource;
import n9.DefaultDataSourceFactory;
import n9.ExtractorsFactory;

import o9.CacheDataSink;
import o9.CacheDataSource;
import o9.Evictor;
import o9.SimpleCache;

public final class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Created by the first constructor call, and later instances reuse it even when their cacheDir
     * differs.
     */
    public static SimpleCache sharedCache = null;

    /**
     * 1024 * 512 = 524288 bytes, passed to each cache sink.
     */
    public final long maxCacheBytes = 1024 * 512;

    public final DefaultDataSourceFactory upstreamFactory;
    public final File cacheDir;


    public CacheDataSourceFactory(Context context, BandwidthMeter bandwidthMeter) {
        StringBuilder builder = TextBuffer.builder;

        upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter);

        cacheDir = new File(context.getExternalCacheDir(), "exoplayer");

        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        if (sharedCache == null) {
            sharedCache = new SimpleCache(cacheDir, new Evictor());
        }
    }

    @Override
    public final DataSource createDataSource() {
        cacheDir.getAbsolutePath();

        // Each call makes a new upstream source, but every source reads from and writes to the
        // same shared cache.
        return new CacheDataSource(sharedCache, upstreamFactory.createDataSource(),
                new ExtractorsFactory(), new CacheDataSink(sharedCache, maxCacheBytes));
    }
}
