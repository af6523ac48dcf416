// Stand-in for Google Mobile Ads: called once initialisation is done (no status is kept).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
