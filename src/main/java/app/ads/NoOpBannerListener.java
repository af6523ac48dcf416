/*
 * Ad listener that ignores load failures and openings, so banner events cause no action.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;

public final class NoOpBannerListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(AdError adError) {
    }

    @Override
    public final void onAdOpened() {
    }
}
