// Stands for WorkManager's WorkManagerTaskExecutor (its background executor).
package executor;

import java.util.concurrent.Executor;

public class ExecutorTaskExecutor implements TaskExecutor {
    public Executor executor;
}
