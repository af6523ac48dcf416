// Stands for Lottie's animation.content.BaseStrokeContent.
package app.shape.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import core.CompositionDrawable;
import keyframe.BaseKeyframeAnimation;
import layer.BaseLayer;
import value.ValueCallback;

import java.util.List;

public abstract class BaseStrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint();

    /**
     * Ignores every argument, so paint keeps its defaults; Lottie sets stroke style, cap, join and
     * miter from them.
     */
    public BaseStrokeContent(CompositionDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, Object opacity, Object width, Object dashPattern, Object dashOffset) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public String getName() {
        return null;
    }

    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    }

    @Override
    public void onValueChanged() {
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
