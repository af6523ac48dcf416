/*
 * Declares two Retrofit POST calls that send the package name as query parameter pkg_name and
 * return a ListModel or a LocalAdModel list.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppConfigApi {
    @POST("/get-app.php")
    Call<ListModel> getApp(@Query("pkg_name") String packageName);

    @POST("/get-sponsored-apps.php")
    Call<List<LocalAdModel>> getSponsoredApps(@Query("pkg_name") String packageName);
}
