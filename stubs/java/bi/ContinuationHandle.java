// Stands for kotlin's CoroutineStackFrame.
package bi;

public interface ContinuationHandle {
    ContinuationHandle getCallerFrame();
}
