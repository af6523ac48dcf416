/*
 * Clears the shared interstitial state after a full-screen ad closes or fails to show, then runs
 * the optional action. Only a dismissal starts loading the next interstitial, using the stored
 * start time.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialTimedCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ActionCallback callback;
    public final long startTime;
    public InterstitialTimedCallback(ActionCallback callback, Activity activity, long startTime) {
        this.callback = callback;
        this.activity = activity;
        this.startTime = startTime;
    }
    @Override
    public final void onAdDismissed() {
        AdConfig.interstitialAd = null;
        AdConfig.isInterstitialShowing = false;
        AdConfig.instance.clearInterstitial();
        // The callback may be null; then only the state reset and, on dismissal, the reload
        // happen.
        if (callback != null) callback.onAction();
        AdConfig.loadInterstitial(activity, startTime);
    }
    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdConfig.interstitialAd = null;
        AdConfig.isInterstitialShowing = false;
        AdConfig.instance.clearInterstitial();
        if (callback != null) callback.onAction();
    }
    @Override
    public final void onAdShown() {
        // The flag is raised here and lowered again by both closing paths.
        AdConfig.isInterstitialShowing = true;
    }
}
