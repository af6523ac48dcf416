// Stands for ExoPlayer's DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount).
package n9;

public class RetryPolicy {
    public RetryPolicy(int minimumLoadableRetryCount) {
    }
}
