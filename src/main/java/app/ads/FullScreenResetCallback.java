/*
 * Keeps the app-open showing flag in step with a full-screen ad: the flag is set when the ad is
 * shown and cleared on dismissal or a failed show. The caller's action runs in both clearing
 * cases.
 */
package app.ads;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenResetCallback extends FullScreenContentCallback {
    public final ActionCallback callback;
    public FullScreenResetCallback(ActionCallback callback) { this.callback = callback; }
    @Override
    public final void onAdDismissed() {
        AppOpenAdManager.isShowingAd = false;
        callback.onAction();
    }
    @Override
    public final void onAdFailedToShow(AdError adError) {
        AppOpenAdManager.isShowingAd = false;
        callback.onAction();
    }
    @Override
    public final void onAdShown() {
        AppOpenAdManager.isShowingAd = true;
    }
}
