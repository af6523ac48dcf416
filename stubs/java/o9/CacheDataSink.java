// Stands for ExoPlayer's CacheDataSink.
package o9;

public class CacheDataSink {
    public CacheDataSink(SimpleCache cache, long fragmentSize) {
    }
}
