// Stands for Lottie's model.layer.BaseLayer.
package layer;

import keyframe.BaseKeyframeAnimation;

/**
 * These methods do nothing here, while Lottie's layer tracks its animations.
 */
public class BaseLayer {
    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
    }
}
