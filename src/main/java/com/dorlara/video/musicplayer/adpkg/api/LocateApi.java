package com.dorlara.video.musicplayer.adpkg.api;

import rest.ApiCall;

import request.GetRequest;
import request.PathParam;

/**
 * Both endpoints are absolute URLs, so they do not depend on the service base URL.
 */
public interface LocateApi {
    // Public IP address of the device
    @GetRequest("https://api64.ipify.org?format=json")
    ApiCall<IpResModel> getI();

    // Country, city and region for the given IP address
    @GetRequest("http://ip-api.com/json/{zx}?fields=country,city,regionName")
    ApiCall<LoResModel> getQ(@PathParam("zx") String str);
}
