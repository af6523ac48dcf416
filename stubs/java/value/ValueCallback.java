// Stands for Lottie's value.LottieValueCallback.
package value;

public class ValueCallback<T> {
}
