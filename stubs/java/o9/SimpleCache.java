// Stands for ExoPlayer's SimpleCache.
package o9;

import java.io.File;

public class SimpleCache {
    public SimpleCache(File cacheDir, Evictor evictor) {
    }
}
