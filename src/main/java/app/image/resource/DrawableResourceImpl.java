/*
 * Concrete resource for any Drawable, sized from its intrinsic dimensions at four bytes per pixel.
 */
package app.image.resource;

import android.graphics.drawable.Drawable;

public final class DrawableResourceImpl extends DrawableResource<Drawable> {
    @Override
    public final int getSize() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // Intrinsic sizes are -1 when absent. For example, -1 by 10 gives -40, which the max
        // raises to 1, so the size never drops below 1.
        return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the runtime class, such as BitmapDrawable, rather than Drawable.
        return (Class<Drawable>) this.drawable.getClass();
    }

    public DrawableResourceImpl(Drawable drawable) {
        super(drawable);
    }
}
