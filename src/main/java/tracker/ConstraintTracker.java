/*
 * Keeps the last known value of a tracked condition and tells registered listeners when it
 * changes. Subclasses supply how the value is read and how tracking starts and stops. setState
 * stores a changed value under the lock and notifies a snapshot of the listeners on the background
 * executor. removeListener stops tracking once the last listener is gone.
 */
package tracker;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public final Object lock = new Object();
    public T state;
    /**
     * Keeps listeners in insertion order and holds each one only once.
     */
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public final TaskExecutor taskExecutor;

    public abstract T readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void setState(final T t) {
        synchronized (this.lock) {
            // A same-reference value is ignored; otherwise equals decides, so a null stored state
            // always counts as a change.
            if (this.state != t) {
                if (this.state == null || !this.state.equals(t)) {
                    this.state = t;
                    // A copy taken under the lock means later additions or removals don't affect
                    // the notification already queued.
                    final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(this.listeners);
                    this.taskExecutor.getBackgroundExecutor().execute(new Runnable() {
                        public final void run() {
                            for (ConstraintListener<T> listener : listenersCopy) {
                                listener.onConstraintChanged(ConstraintTracker.this.state);
                            }
                        }
                    });
                }
            }
        }
    }

    public final void removeListener(ConstraintListener<T> constraintListener) {
        synchronized (this.lock) {
            // Tracking stops only when this call actually removed a listener and left the set
            // empty.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
