// Stands for TransportRuntime's LogEventDropped.Reason.
package retry;

public class RetryPolicy {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
