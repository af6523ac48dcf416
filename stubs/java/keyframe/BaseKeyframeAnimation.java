// Stands for Lottie's animation.keyframe.BaseKeyframeAnimation.
package keyframe;

import value.ValueCallback;

/**
 * Every method here does nothing or returns null, unlike Lottie.
 */
public class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public void addUpdateListener(AnimationListener listener) {
    }

    public A getValue() {
        return null;
    }

    public void setValueCallback(ValueCallback<A> callback) {
    }
}
