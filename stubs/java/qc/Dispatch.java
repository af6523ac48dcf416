// Stands for kotlinx-coroutines' DispatchedContinuation resumeCancellableWith.
package qc;

import zh.Continuation;

public final class Dispatch {
    public static void dispatch(Continuation<?> continuation, Object result, Object onCancellation) {
    }
}
