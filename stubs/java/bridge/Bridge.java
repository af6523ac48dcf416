// Stands for Crashlytics' BlockingAnalyticsEventLogger.
package bridge;

import app.http.CacheDelegate;

public class Bridge {
    public Bridge(CacheDelegate logger) {
    }
}
