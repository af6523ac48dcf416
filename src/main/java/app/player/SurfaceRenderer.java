/*
 * Shows the video in a TextureView that keeps the video's aspect ratio inside the space its parent
 * offers. MediaPlayerCore supplies the size.
 */
package app.player;

import android.content.Context;
import android.view.TextureView;

/**
 * The video's TextureView. It measures itself to the width:height given to setSize, as large as
 * its parent allows.
 */
public class SurfaceRenderer extends TextureView {
    public int sizeWidth, sizeHeight;

    public SurfaceRenderer(Context context) {
        super(context);
    }

    public void setSize(int width, int height) {
        // A layout pass is requested only when the size really changes.
        if (sizeWidth != width || sizeHeight != height) {
            sizeWidth = width;
            sizeHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Until a size is known, or when the offered space is zero, the view takes the full space
        // it is given.
        if (sizeWidth > 0 && sizeHeight > 0 && width > 0 && height > 0) {
            // The two ratios are compared by cross-multiplying in long to avoid overflow. For a
            // 1920x1080 video in 1000x1000, 1920000 > 1080000, so the height becomes
            // 1000*1080/1920 = 562.
            if ((long) sizeWidth * height > (long) width * sizeHeight) {
                height = (int) ((long) width * sizeHeight / sizeWidth);
            } else {
                width = (int) ((long) height * sizeWidth / sizeHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
