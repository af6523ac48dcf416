/*
 * Gson model for a location lookup response with status, city, country and region fields, each
 * starting as an empty string, with setters that check their argument through Preconditions before
 * storing it.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import checks.Preconditions;

import com.google.gson.annotations.SerializedName;

public final class LoResModel {

    /**
     * LocateApi.getLocation requests only country, city and regionName, so status keeps its empty
     * default whenever the response omits it.
     */
    @SerializedName("status")
    private String status = "";

    @SerializedName("city")
    private String city = "";

    @SerializedName("country")
    private String country = "";

    /**
     * The JSON key regionName is read into the field state, so code uses getState and setState
     * while the payload uses regionName.
     */
    @SerializedName("regionName")
    private String state = "";

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Gson writes fields directly rather than through these setters, so the Preconditions check
     * applies only to calls made from code.
     */
    public final void setCity(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.city = str;
    }

    public final void setCountry(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.country = str;
    }

    public final void setState(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.state = str;
    }

    public final void setStatus(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }
}
