/*
 * Plain holder for the ad settings, whose private fields are read only through getters. A setter
 * exists for each plain value that has a limited twin, and for startScreens and
 * startScreenRepeatCount. The limited values, limitedCountries, packageName, adDelay,
 * listNativeCount, initialAppOpen and adMob have none. Several getters replace null with a
 * default: packageName, limitedCountries and qurekaButtons give "", while the AdMob lists and
 * adMob give new empty objects, so callers can chain calls on them.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote ad config: the "data" field of this package's document in "ad-config". Each limited*
 * value replaces its plain one for users in limitedCountries ("-"-separated). screenCount reads
 * "a*b*c-..." and gives startScreens.
 */
public final class ListModel {
    private String packageName = "";
    private String limitedCountries = "";
    /**
     * -1 marks a count that was never supplied, and limitedActivityCount uses the same default.
     */
    private int activityCount = -1;
    private int limitedActivityCount = -1;
    /**
     * Each plain and limited string pair from here on starts null and its getter returns it
     * unchanged, so callers must handle null. qurekaButtons below differs in both respects.
     */
    private String flashingNative;
    private String limitedFlashingNative;
    private String customNative;
    private String limitedCustomNative;
    private String qurekaEnabled;
    private String limitedQurekaEnabled;
    private String adOnBack;
    private String limitedAdOnBack;
    private String screenCount;
    private String limitedScreenCount;
    /**
     * Starts as "" and its getter maps null to "", unlike limitedQurekaButtons, whose getter can
     * return null.
     */
    private String qurekaButtons = "";
    private String limitedQurekaButtons;
    private String preloadNative;
    private String limitedPreloadNative;
    private String preloadAppOpenValues;
    private String limitedPreloadAppOpenValues;
    private String preloadInterstitialValues;
    private String limitedPreloadInterstitialValues;
    private String vpnAllowed;
    private String limitedVpnAllowed;
    /**
     * Starts empty, but setStartScreens accepts null and getStartScreens returns the field
     * unchanged.
     */
    private List<String> startScreens = new ArrayList<>();
    /**
     * Primitive defaults apply when these are never set: 0 here and for adDelay and
     * listNativeCount, and false for initialAppOpen.
     */
    private int startScreenRepeatCount;
    private boolean initialAppOpen;
    private long adDelay;
    private int listNativeCount;
    private AdMob adMob = new AdMob();

    /** Ad unit ids; only the first of each list is used. */
    public static final class AdMob {
        private List<String> appOpenId = new ArrayList<>();
        private List<String> interstitialAd = new ArrayList<>();

        /**
         * When a list is null, each call returns a new empty list, so items added to it are not
         * kept.
         */
        public List<String> getAppOpenId() { return appOpenId == null ? new ArrayList<>() : appOpenId; }
        public List<String> getInterstitialAd() { return interstitialAd == null ? new ArrayList<>() : interstitialAd; }
    }

    public String getPackageName() { return packageName == null ? "" : packageName; }
    public String getLimitedCountries() { return limitedCountries == null ? "" : limitedCountries; }
    public int getActivityCount() { return activityCount; }
    public void setActivityCount(int value) { activityCount = value; }
    public int getLimitedActivityCount() { return limitedActivityCount; }
    public String getFlashingNative() { return flashingNative; }
    public void setFlashingNative(String value) { flashingNative = value; }
    public String getLimitedFlashingNative() { return limitedFlashingNative; }
    public String getCustomNative() { return customNative; }
    public void setCustomNative(String value) { customNative = value; }
    public String getLimitedCustomNative() { return limitedCustomNative; }
    public String getQurekaEnabled() { return qurekaEnabled; }
    public void setQurekaEnabled(String value) { qurekaEnabled = value; }
    public String getLimitedQurekaEnabled() { return limitedQurekaEnabled; }
    public String getAdOnBack() { return adOnBack; }
    public void setAdOnBack(String value) { adOnBack = value; }
    public String getLimitedAdOnBack() { return limitedAdOnBack; }
    public String getScreenCount() { return screenCount; }
    public void setScreenCount(String value) { screenCount = value; }
    public String getLimitedScreenCount() { return limitedScreenCount; }
    public String getQurekaButtons() { return qurekaButtons == null ? "" : qurekaButtons; }
    public void setQurekaButtons(String value) { qurekaButtons = value; }
    public String getLimitedQurekaButtons() { return limitedQurekaButtons; }
    public String getPreloadNative() { return preloadNative; }
    public void setPreloadNative(String value) { preloadNative = value; }
    public String getLimitedPreloadNative() { return limitedPreloadNative; }
    public String getPreloadAppOpenValues() { return preloadAppOpenValues; }
    public void setPreloadAppOpenValues(String value) { preloadAppOpenValues = value; }
    public String getLimitedPreloadAppOpenValues() { return limitedPreloadAppOpenValues; }
    public String getPreloadInterstitialValues() { return preloadInterstitialValues; }
    public void setPreloadInterstitialValues(String value) { preloadInterstitialValues = value; }
    public String getLimitedPreloadInterstitialValues() { return limitedPreloadInterstitialValues; }
    public String getVpnAllowed() { return vpnAllowed; }
    public void setVpnAllowed(String value) { vpnAllowed = value; }
    public String getLimitedVpnAllowed() { return limitedVpnAllowed; }
    public List<String> getStartScreens() { return startScreens; }
    public void setStartScreens(List<String> value) { startScreens = value; }
    public int getStartScreenRepeatCount() { return startScreenRepeatCount; }
    public void setStartScreenRepeatCount(int value) { startScreenRepeatCount = value; }
    public boolean getInitialAppOpen() { return initialAppOpen; }
    public long getAdDelay() { return adDelay; }
    public int getListNativeCount() { return listNativeCount; }
    /**
     * As with the AdMob getters, a null adMob yields a fresh AdMob on each call that is not
     * stored.
     */
    public AdMob getAdMob() { return adMob == null ? new AdMob() : adMob; }
}
