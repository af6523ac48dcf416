/*
 * Gson model for one entry of the JSON array returned by AppConfigApi.getSponsoredApps, mapping
 * the keys apppkg, appname and applogo onto readable field names.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import checks.Preconditions;

import com.google.gson.annotations.SerializedName;

public final class LocalAdModel {
    /**
     * Each field starts as an empty string, so an entry that lacks a key yields empty text rather
     * than null, because Gson builds the object with the field initializers.
     */
    @SerializedName("apppkg")
    private String appPackage = "";

    @SerializedName("appname")
    private String appName = "";

    @SerializedName("applogo")
    private String appLogo = "";

    public final String getAppLogo() {
        return this.appLogo;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppPackage() {
        return this.appPackage;
    }

    public final void setAppLogo(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.appLogo = str;
    }

    public final void setAppName(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.appName = str;
    }

    public final void setAppPackage(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.appPackage = str;
    }
}
