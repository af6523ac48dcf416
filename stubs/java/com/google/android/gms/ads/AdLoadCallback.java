// Stand-in for Google Mobile Ads: the result of a full-screen ad load. No ad is served here, so
// every load ends, on the main thread, in onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback {
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public static void failNoFill(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new AdError(ERROR_CODE_NO_FILL, "No fill.")));
    }
}
