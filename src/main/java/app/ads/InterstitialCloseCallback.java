/*
 * Tracks through a static flag whether an interstitial is on screen. It runs the caller's action
 * once the ad is dismissed or fails to show, so the caller resumes either way.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCloseCallback extends FullScreenContentCallback {
    public final ActionCallback callback;
    public InterstitialCloseCallback(ActionCallback callback) { this.callback = callback; }
    @Override
    public final void onAdDismissed() {
        AdConfig.isInterstitialShowing = false;
        callback.onAction();
    }
    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdConfig.isInterstitialShowing = false;
        callback.onAction();
    }
    @Override
    public final void onAdShown() {
        AdConfig.isInterstitialShowing = true;
    }
}
