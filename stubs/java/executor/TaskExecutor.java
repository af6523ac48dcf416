// Stands for WorkManager's TaskExecutor.
package executor;

public interface TaskExecutor {
}
