/*
 * Memory-cache key that pairs an image URL with its load options, where two keys match only when
 * both the URL and the options are equal.
 */
package app.image;

import org.xutils.image.ImageOptions;

public final class CacheKey {

    public final String url;
    public final ImageOptions options;


    public CacheKey(String url, ImageOptions options) {
        this.url = url;
        this.options = options;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;

        } else if (that == null || getClass() != that.getClass()) {
            return false;

        } else {
            CacheKey key = (CacheKey) that;

            // Neither field is checked for null, so url and options must be non-null for equals
            // and hashCode.
            if (!url.equals(key.url)) {
                return false;
            }
            return options.equals(key.options);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * url hash + options hash, using the same fields that
        // equals compares.
        int result = url.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Joins the URL and the options text with no separator.
        return url + options.toString();
    }
}
