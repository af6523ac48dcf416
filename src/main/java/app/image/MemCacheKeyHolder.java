/*
 * Lets an object record and report the memory-cache key of its cached content.
 */
package app.image;

public interface MemCacheKeyHolder {

    CacheKey getMemCacheKey();

    void setMemCacheKey(CacheKey key);
}
