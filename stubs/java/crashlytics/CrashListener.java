// Stands for Crashlytics' CrashlyticsOriginAnalyticsEventLogger / analytics listener.
package crashlytics;

import bridge.Bridge;
import queue.EventQueue;

public class CrashListener {
    public EventQueue queue;
    public Bridge bridge;
}
