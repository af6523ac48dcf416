package app.image.resource;

import android.graphics.drawable.Drawable;

import n5.h_2;
import n5.j_2;

import q5.w_2;

public final class DrawableDecoder implements j_2 {
    @Override
    public final boolean b(Object obj, h_2 options) {
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    public final w_2 a(Object drawable, int width, int height, h_2 options) {
        // Width and height are ignored. A null input yields a null resource rather than an
        // exception.
        Drawable drawable2 = (Drawable) drawable;
        w_2 resource;
        if (drawable2 != null) {
            resource = new DrawableResourceImpl(drawable2);
        } else {
            resource = null;
        }
        return resource;
    }
}
