// Stands for Firebase Messaging's WakeLockHolder.completeWakefulIntent.
package intents;

import android.content.Intent;

public final class IntentHandler {
    public static void handleIntent(Intent intent) {
    }
}
