// Stands for Crashlytics' AnalyticsDeferredProxy.
package crashlytics;

import bridge.Bridge;
import queue.EventQueue;

public class CrashlyticsRegistry {
    public Object pending;
    public EventQueue queue;
    public Bridge bridge;
}
