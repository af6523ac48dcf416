// Stands for Crashlytics' AnalyticsEventLogger.
package events;

import android.os.Bundle;

public interface BundleEventLogger {
    void onEvent(Bundle bundle);
}
