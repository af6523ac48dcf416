// Stands for Firebase's AnalyticsConnector.
package analytics;

import crashlytics.CrashListener;

public interface AnalyticsConnector {
    Handle registerListener(String origin, CrashListener listener);

    interface Handle {
    }
}
