// Stands for Play services Tasks' Continuation as R8 merged it (then, here onTaskComplete).
package tasks;

import com.google.android.gms.tasks.Task;

public interface Continuation {
    Object onTaskComplete(Task task);
}
