package app.ads;

import adsdk.AdError;
import adsdk.AdListener;

/**
 * Load failures and opens are both ignored; neither changes any state.
 */
public final class NoOpInterstitialListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(AdError adError) {
    }

    @Override
    public final void onAdOpened() {
    }
}
