package com.dorlara.video.musicplayer.adpkg.api;

import checks.Preconditions;

import json.JsonField;

/**
 * Reply from the public IP lookup. ip starts as an empty string, and the setter rejects null.
 */
public final class IpResModel {

    @JsonField("ip")
    private String ip = "";

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String str) {
        Preconditions.checkNotNullParameter(str, "<set-?>");
        this.ip = str;
    }
}
