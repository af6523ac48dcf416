/*
 * Draws a shape stroke. The constructor turns the ShapeStroke settings into cap, join, miter,
 * opacity, width and dash arguments for BaseStrokeContent and sets up an animated color. Each draw
 * sets the paint color from that animation, applies an optional color filter, and then lets the
 * base class draw. Value callbacks for COLOR and COLOR_FILTER override those two values, and other
 * properties are left to the base class.
 */
package app.shape.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import core.CompositionDrawable;
import core.AnimationProperty;
import value.ValueCallback;
import layer.BaseLayer;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import model.ShapeStroke;
import model.PathUtils;
import util.LineCapConverter;

public final class StrokeContent extends BaseStrokeContent
{
    public final String                   name;
    public final boolean                  hidden;
    public final BaseLayer                layer;
    public final ColorKeyframeAnimation   colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent (CompositionDrawable drawable, BaseLayer layerParam, ShapeStroke stroke)
      { super (drawable, layerParam,
               LineCapConverter.ordinal (stroke.lineCap) == 0 /*butt*/
                 ? Paint.Cap.BUTT
                 : LineCapConverter.ordinal (stroke.lineCap) == 1 /*round*/ ?  Paint.Cap.ROUND
                 :                                                              Paint.Cap.SQUARE,

               PathUtils.toLineJoin (stroke.lineJoin),
               stroke.miterLimit,
               stroke.opacity,
               stroke.width,
               stroke.dashPattern,
               stroke.dashOffset);

        layer           = layerParam;
        name            = stroke.name;
        hidden          = stroke.hidden;
        // The cast requires the stroke's color model to create a ColorKeyframeAnimation. This
        // object listens to that animation, and the layer is given it as well.
        colorAnimation  = (ColorKeyframeAnimation)stroke.color.createAnimation ();
        colorAnimation.addUpdateListener (this);
        layerParam.addAnimation (colorAnimation);
      }

    @Override
    public void draw (Canvas canvas, Matrix parentMatrix, int parentAlpha)
      { if (hidden) return;
        // The color is read again on every draw, from the animation's current progress and color
        // value.
        paint.setColor ((colorAnimation.getColor (colorAnimation.getProgressValue (), colorAnimation.getColorValue ())));

        // The filter is applied only while a COLOR_FILTER callback is installed.
        if (colorFilterAnimation != null)
            paint.setColorFilter ((ColorFilter)colorFilterAnimation.getValue ());

        super.draw (canvas, parentMatrix, parentAlpha);
      }

    @Override
    public String getName() { return name; }

    @Override
    public <T> void addValueCallback (T property, ValueCallback<T> callback)
      { super.addValueCallback (property, callback);
        if (property == AnimationProperty.COLOR)
          { colorAnimation.setValueCallback ((ValueCallback<Integer>)callback);
          }
        else if (property == AnimationProperty.COLOR_FILTER)
          { if (colorFilterAnimation != null) layer.removeAnimation (colorFilterAnimation);
            if (callback == null)
                colorFilterAnimation = null;
            else
              { colorFilterAnimation = new ValueCallbackKeyframeAnimation (callback, null);
                colorFilterAnimation.addUpdateListener (this);
                layer.addAnimation (colorFilterAnimation);
              }
          }
      }
}
