/*
 * Clears the shared interstitial state when a shown ad closes or fails, then runs the optional
 * action; only a dismissal starts the next load and increases the count.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Works like the timed variant, but interstitialCount rises only on dismissal. It does not
 * rise on onAdShown or on a failed show.
 */
public final class InterstitialCountingCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ActionCallback callback;
    public final long loadTime;
    public InterstitialCountingCallback(ActionCallback callback, Activity activity, long loadTime) {
        this.callback = callback;
        this.activity = activity;
        this.loadTime = loadTime;
    }
    @Override
    public final void onAdDismissed() {
        // The stored ad is released and the flag cleared before the action runs, so the action
        // sees no ad showing; the next load gets the same loadTime this callback was built with.
        AdConfig.interstitialAd = null;
        AdConfig.isInterstitialShowing = false;
        AdConfig.instance.clearInterstitial();
        if (callback != null) callback.onAction();
        AdConfig.loadInterstitial(activity, loadTime);
        AdConfig.interstitialCount++;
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
        AdConfig.isInterstitialShowing = true;
    }
}
