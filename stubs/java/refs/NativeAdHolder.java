// Stands for a Kotlin Ref.ObjectRef holding the native ad view.
package refs;

public class NativeAdHolder {
    public Object view;
}
