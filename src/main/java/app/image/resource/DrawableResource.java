/*
 * Base Glide resource around a non-null Drawable. It gives callers a separate copy when the
 * drawable supports one, and it prepares bitmap-backed drawables on initialize.
 */
package app.image.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        T drawable2 = this.drawable;
        Drawable.ConstantState constantState = drawable2.getConstantState();
        // With constant state, each call returns a new Drawable sharing that state, so callers can
        // change bounds or alpha without touching one another. Without it, every caller gets the
        // same instance.
        return constantState == null ? drawable2 : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Object drawable2 = this.drawable;

        Bitmap bitmap;
        // Only BitmapDrawable and GifDrawable (through its first frame) have a bitmap to prepare.
        // Other types return without work.
        if (drawable2 instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable2).getBitmap();
        } else if (drawable2 instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            bitmap = ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable2).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }
}
