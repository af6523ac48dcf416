// Stands for kotlin.coroutines.Continuation.
package zh;

public interface Continuation<T> {
    void resumeWith(Object result);
}
