// Stands for kotlinx-coroutines' CancellableContinuation slot a Batch keeps per call.
package pi;

public class TaskRef<T> {
}
