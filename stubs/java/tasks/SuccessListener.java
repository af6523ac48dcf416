// Stands for Play services Tasks' OnCompleteListener.
package tasks;

import com.google.android.gms.tasks.Task;

public interface SuccessListener {
    void onComplete(Task task);
}
