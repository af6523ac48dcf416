// Stands for WorkManager's WorkInfo.State.
package work;

public interface WorkState {
    boolean isFinished();
}
