/*
 * Bundles the image header parsers, array pool, bitmap pool and content resolver given at
 * construction, with one LoaderFactory shared by every instance through a static field.
 */
package image.load;

import loader.LoaderFactory;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ImageLoadContext {
    public static final LoaderFactory LOADER_FACTORY = new LoaderFactory();

    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;

    /**
     * Arguments are stored by reference, so later changes to the parser list are seen through this
     * object.
     */
    public ImageLoadContext(List<ImageHeaderParser> registry, ArrayPool arrayPool, BitmapPool bitmapPool, ContentResolver resolver) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = resolver;
        this.parsers = registry;
    }
}
