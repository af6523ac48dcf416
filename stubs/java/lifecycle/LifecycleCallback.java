// Stands for Glide's LifecycleListener.
package lifecycle;

public interface LifecycleCallback {
    void onStart();
}
