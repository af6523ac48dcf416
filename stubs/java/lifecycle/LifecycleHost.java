// Stands for Glide's Lifecycle (ApplicationLifecycle).
package lifecycle;

public interface LifecycleHost {
    void addCallback(LifecycleCallback callback);

    void removeCallback(LifecycleCallback callback);
}
