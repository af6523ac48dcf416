/*
 * Holds the power and Wi-Fi system services, taken from the application context, along with any
 * wake lock and Wi-Fi lock in use. release lets go of whichever lock is still held and then
 * forgets both.
 */
package player.setup;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

public final class WakeLockManager {

    /**
     * The identity hash code makes the tag differ between instances.
     */
    public final String tag = "LockManager@" + hashCode();

    public final PowerManager powerManager;
    public final WifiManager wifiManager;

    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;


    public WakeLockManager(Context context) {
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public final void release() {
        // isHeld is checked first because Android throws when a reference-counted lock that is not
        // held is released.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        // Both fields are cleared even when a lock was not held, so new locks must be assigned
        // before the next use.
        wakeLock = null;
        wifiLock = null;
    }
}
