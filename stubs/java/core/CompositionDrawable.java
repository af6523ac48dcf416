// Stands for Lottie's LottieDrawable.
package core;

public class CompositionDrawable {
    public void invalidateSelf() {
    }
}
