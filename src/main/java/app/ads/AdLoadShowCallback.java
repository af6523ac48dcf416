/*
 * Loads an interstitial and shows it at once on the given activity; when loading fails, it clears
 * the shared showing flag and runs the callback so the caller can go on without an ad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadShowCallback extends AdLoadCallback {
    public final Activity activity;
    public final ActionCallback callback;
    public AdLoadShowCallback(Activity activity, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public final void onAdLoaded(Object o) {
        InterstitialAd ad = (InterstitialAd) o;
        // The close callback is attached before show, so a dismissal or a failed show also runs
        // the caller's callback.
        ad.setFullScreenContentCallback(new InterstitialCloseCallback(callback));
        ad.show(activity);
    }
    @Override
    public final void onAdFailedToLoad(AdError error) {
        AdConfig.isInterstitialShowing = false;
        callback.onAction();
    }
}
