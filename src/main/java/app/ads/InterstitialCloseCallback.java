package app.ads;

import adsdk.FullScreenError;
import callbacks.ActionCallback;
import fullscreen.FullScreenContentCallback;

/**
 * The showing flag is true only between show and dismiss or a failed show. Either ending releases
 * the caller.
 */
public final class InterstitialCloseCallback extends FullScreenContentCallback {
    public final ActionCallback callback;
    public InterstitialCloseCallback(ActionCallback callback) { this.callback = callback; }
    @Override
    public final void onAdDismissed() {
        AdConfig.isInterstitialShowing = false;
        callback.onSdkReady();
    }
    @Override
    public final void onAdFailedToShow(FullScreenError adError) {
        AdConfig.isInterstitialShowing = false;
        callback.onSdkReady();
    }
    @Override
    public final void onAdShown() {
        AdConfig.isInterstitialShowing = true;
    }
}
