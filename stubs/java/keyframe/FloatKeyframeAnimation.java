// Stands for Lottie's animation.keyframe.FloatKeyframeAnimation.
package keyframe;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
}
