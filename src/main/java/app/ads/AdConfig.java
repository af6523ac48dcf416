package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.adpkg.api.ListModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the remote ad config and the interstitial shared by all screens, and opens the app's
 * store, share and policy links.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    /** The remote config; defaults until the "ad-config" document arrives. */
    public static ListModel listModel = new ListModel();
    /** True while the config still has to be fetched (again after the network was lost). */
    public static boolean needsInit = true;
    public static InterstitialAd interstitialAd;
    public static boolean isInterstitialShowing;
    public static int interstitialCount;
    public static int counter;
    public static boolean adsBlocked;
    public static RetryTimer timer;

    private AdConfig() {
    }

    /** Called by each screen as it is created. */
    public static void register(Activity activity) {
        counter++;
    }

    /** Called as a screen stops: a pending reload waits for the next screen. */
    public static void onStopped() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Preloads the first interstitial once the config is known. */
    public static void setup(Activity activity) {
        loadInterstitial(activity, listModel.getAdDelay());
    }

    /** Loads a missing interstitial after the given delay. */
    public static void startTimer(Activity activity, long millis) {
        onStopped();
        timer = new RetryTimer(millis, activity);
        timer.start();
    }

    public void scheduleRetry(Activity activity, long millis) {
        if (interstitialAd == null && !isInterstitialShowing) loadInterstitial(activity, millis);
    }

    public static void loadInterstitial(Activity activity, long delay) {
        if (listModel.getAdMob().getInterstitialAd().isEmpty()) return;
        InterstitialAd.load(activity, listModel.getAdMob().getInterstitialAd().get(0),
                new AdRequest.Builder().build(), new AdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitialAd = (InterstitialAd) ad;
                    }

                    @Override
                    public void onAdFailedToLoad(AdError error) {
                        interstitialAd = null;
                    }
                });
    }

    public static void prepareInterstitial(Activity activity) {
        isInterstitialShowing = true;
    }

    public void clearInterstitial() {
        interstitialAd = null;
    }

    /** No banner unit is configured: the slot stays hidden. */
    public static void loadBanner(Activity activity, ViewGroup container) {
        if (container != null) container.setVisibility(View.GONE);
    }

    /** No native unit is configured: the slot stays hidden. */
    public static void loadNative(Activity activity, ViewGroup container) {
        if (container != null) container.setVisibility(View.GONE);
    }

    /** Hands a loaded native ad to its view. */
    public void populateNativeAdView(NativeAd ad, NativeAdView view) {
        view.setNativeAd(ad);
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url) + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public void openPrivacyPolicy(Activity activity) {
        openLink(activity, activity.getString(R.string.privacy_policy_url));
    }

    public void rateApp(Activity activity) {
        openLink(activity, activity.getString(R.string.store_url) + activity.getPackageName());
    }

    /** More apps of the same developer. */
    public void openMoreApps(Activity activity) {
        openLink(activity, activity.getString(R.string.more_apps_url));
    }

    public static void openLink(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
