// Stand-in for Google Mobile Ads: events of a banner or native ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdOpened() {
    }
}
