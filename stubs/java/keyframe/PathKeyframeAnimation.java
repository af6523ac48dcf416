// Stands for Lottie's animation.keyframe.ShapeKeyframeAnimation.
package keyframe;

import android.graphics.Path;

import app.shape.content.ShapeModifier;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<Object, Path> {
    public List<ShapeModifier> shapeModifiers;
}
