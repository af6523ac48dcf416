// Stands for WorkManager's WorkManagerTaskExecutor.
package taskexecutor;

public interface WorkTaskExecutor extends androidx.work.impl.utils.taskexecutor.TaskExecutor {
    void executeOnBackground(Runnable runnable);
}
