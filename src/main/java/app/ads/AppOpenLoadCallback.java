/*
 * Shows an app-open ad as soon as it loads, on the manager's current activity. It attaches a reset
 * callback so the caller's action runs after a dismissal or a failed show, and a failed load runs
 * the action straight away.
 */
package app.ads;

import android.app.Activity;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import callbacks.ActionCallback;
import checks.Preconditions;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final ActionCallback callback;
    public final AppOpenAdManager manager;
    public AppOpenLoadCallback(AppOpenAdManager manager, ActionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public final void onAdLoaded(Object o) {
        AppOpenAd ad = (AppOpenAd) o;
        ad.setFullScreenContentCallback(new FullScreenResetCallback(callback));
        // The flag is raised before show, so it is already set while the ad opens; checkNotNull
        // requires the manager to have a current activity.
        AppOpenAdManager.isShowingAd = true;
        Activity currentActivity = manager.currentActivity;
        Preconditions.checkNotNull(currentActivity);
        ad.show(currentActivity);
    }
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        AppOpenAdManager.isShowingAd = false;
        callback.onAction();
        Preconditions.stringPlus("onAdFailedToLoad: ", adError.message);
    }
}
