/*
 * Reacts to full-screen events of an app-open ad held by the manager. On dismissal or a failed
 * show it clears the held ad and the static showing flag, then asks the manager to load a new ad
 * for the activity.
 */
package app.ads;

import android.app.Activity;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import callbacks.ActionCallback;
import checks.Preconditions;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ActionCallback callback;
    public final AppOpenAdManager manager;
    public AppOpenFullScreenCallback(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
        this.callback = null;
    }
    @Override
    public final void onAdDismissed() {
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        if (callback != null) callback.onAction();
        manager.loadAd(activity);
    }
    @Override
    public final void onAdFailedToShow(AdError adError) {
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        Preconditions.stringPlus("onAdFailedToShowFullScreenContent: ", adError.message);
        if (callback != null) callback.onAction();
        manager.loadAd(activity);
    }
    @Override
    public final void onAdShown() {
        // The held ad is cleared as soon as it is shown, while the static flag stays true until a
        // dismissal or a failed show resets it.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = true;
    }
}
