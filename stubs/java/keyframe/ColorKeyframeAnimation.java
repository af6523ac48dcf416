// Stands for Lottie's animation.keyframe.ColorKeyframeAnimation.
package keyframe;

/**
 * This stub returns fixed zeros and null, while Lottie interpolates keyframe colours.
 */
public class ColorKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public float getProgressValue() {
        return 0f;
    }

    public Object getColorValue() {
        return null;
    }

    public int getColor(float progress, Object keyframe) {
        return 0;
    }
}
