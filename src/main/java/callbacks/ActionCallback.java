package callbacks;

/**
 * What a screen does once an ad step is over (shown, dismissed, failed or skipped).
 */
public interface ActionCallback {
    void onAction();
}
