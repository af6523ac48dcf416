/*
 * Wraps an already-decoded Drawable as a resource, with no decoding work.
 */
package app.image.resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object obj, Options options) {
        // Every input is accepted. An object that is not a Drawable fails this cast with
        // ClassCastException.
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    public final Resource decode(Object drawable, int width, int height, Options options) {
        Drawable drawable2 = (Drawable) drawable;
        Resource resource;
        // A null drawable yields a null resource instead of an exception.
        if (drawable2 != null) {
            resource = new DrawableResourceImpl(drawable2);
        } else {
            resource = null;
        }
        return resource;
    }
}
