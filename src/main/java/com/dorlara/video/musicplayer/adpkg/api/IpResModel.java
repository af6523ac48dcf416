/*
 * Gson model for a JSON response with an ip field; ip starts as an empty string, and the setter
 * passes its argument to Preconditions.checkNotNullParameter before storing it.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import checks.Preconditions;

import com.google.gson.annotations.SerializedName;

public final class IpResModel {

    @SerializedName("ip")
    private String ip = "";

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.ip = str;
    }
}
