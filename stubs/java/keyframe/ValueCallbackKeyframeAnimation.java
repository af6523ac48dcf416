// Stands for Lottie's animation.keyframe.ValueCallbackKeyframeAnimation.
package keyframe;

import value.ValueCallback;

public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    /**
     * Both arguments are ignored here, while Lottie's stores them.
     */
    public ValueCallbackKeyframeAnimation(ValueCallback<A> callback, A valueCallbackValue) {
    }
}
