// Stands for Lottie's model.animatable.AnimatableValue.
package model;

public class AnimatableValue<A> {
    public A createAnimation() {
        return null;
    }
}
