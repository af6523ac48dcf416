package com.dorlara.video.musicplayer.adpkg.api;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both endpoints are absolute URLs, so they do not depend on the service base URL.
 */
public interface LocateApi {
    // Public IP address of the device
    @GET("https://api64.ipify.org?format=json")
    Call<IpResModel> getPublicIp();

    // Country, city and region for the given IP address
    @GET("http://ip-api.com/json/{ip}?fields=country,city,regionName")
    Call<LoResModel> getLocation(@Path("ip") String ip);
}
