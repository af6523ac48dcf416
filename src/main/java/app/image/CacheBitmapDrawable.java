/*
 * Bitmap drawable that carries the memory-cache key it was stored under, which is set and read
 * through the key-holder interface.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class CacheBitmapDrawable extends BitmapDrawable implements MemCacheKeyHolder {

    /**
     * Null until setMemCacheKey is called.
     */
    public CacheKey memCacheKey;


    public CacheBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public CacheKey getMemCacheKey() {
        return memCacheKey;
    }

    @Override
    public void setMemCacheKey(CacheKey key) {
        memCacheKey = key;
    }
}
