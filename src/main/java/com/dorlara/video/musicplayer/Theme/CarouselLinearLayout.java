package com.dorlara.video.musicplayer.Theme;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CarouselLinearLayout extends LinearLayout {

    public float scaleFactor = 1.1f; // desired scale factor, e.g. 1.5 for 50% larger

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The scale must be set before the children are drawn, or they are drawn unscaled.
        int width = getWidth();
        int height = getHeight();

        canvas.scale(
                scaleFactor,
                scaleFactor,
                (float)width / 2,
                (float)height / 2
        );
        super.dispatchDraw(canvas);
    }

    public void setScaleBoth(float scaleFactor) {
        this.scaleFactor = scaleFactor;

        invalidate();
    }

}
