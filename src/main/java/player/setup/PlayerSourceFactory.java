/*
 * Creates a cache-backed data source factory and a plain upstream factory, and builds player
 * configurations with a RetryPolicy of 5 and a 10000 ms timeout.
 */
package player.setup;

import android.content.Context;

import a9.MediaSourceFactory;
import a9.PlayerBuilder;

import checks.Preconditions;

import n9.BandwidthMeter;
import n9.DefaultDataSourceFactory;
import n9.RetryPolicy;

public final class PlayerSourceFactory {

    public final CacheDataSourceFactory cacheSourceFactory;
    public final DefaultDataSourceFactory upstreamFactory;


    public PlayerSourceFactory(Context context, BandwidthMeter bandwidthMeter) {
        this.cacheSourceFactory = new CacheDataSourceFactory(context, bandwidthMeter);
        this.upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter);
    }

    public final PlayerBuilder.Config createPlayerBuilder() {

        // Both the media source factory and the config receive the upstream factory, not the
        // cache-backed one.
        PlayerBuilder.Config config = new PlayerBuilder.Config(new MediaSourceFactory.Factory(upstreamFactory), upstreamFactory);
        RetryPolicy retryPolicy = new RetryPolicy(5);
        // Each setting is preceded by a check that the config is not yet marked created, so these
        // fields may only be assigned before that flag is set.
        Preconditions.checkState(!config.created);
        config.retryPolicy = retryPolicy;
        Preconditions.checkState(!config.created);
        config.timeoutMs = 10000L;

        return config;
    }
}
