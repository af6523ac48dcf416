/*
 * Wraps a continuation so that a task's result is unwrapped and then either resumes the
 * continuation directly or is passed to a dispatcher together with the intercepted continuation.
 */
package app.collect;

import app.parser.Continuations;
import bi.ContinuationHandle;
import dd.Values;
import pi.AbstractTask;
import qc.Dispatch;
import zh.Continuation;

public class DeferredResume<T> extends AbstractTask<T> implements ContinuationHandle {

    public Continuation<T> delegate;


    @Override
    public void afterResume(Object result) {
        delegate.resumeWith(Values.unwrap(result));
    }

    @Override
    public final ContinuationHandle getCallerFrame() {
        return delegate instanceof ContinuationHandle ? (ContinuationHandle) delegate : null;
    }

    @Override
    public void dispatchResume(Object result) {
        Dispatch.dispatch(Continuations.intercepted(delegate), Values.unwrap(result), null);
    }

    @Override
    public final boolean isDispatchNeeded() {
        return true;
    }
}
