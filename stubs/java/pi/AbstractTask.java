// Stands for kotlinx-coroutines' AbstractCoroutine / JobSupport.
package pi;

public abstract class AbstractTask<T> {
    public void afterResume(Object result) {
    }

    public void dispatchResume(Object result) {
    }

    public boolean isDispatchNeeded() {
        return false;
    }
}
