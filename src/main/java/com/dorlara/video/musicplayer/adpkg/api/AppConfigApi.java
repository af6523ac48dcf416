package com.dorlara.video.musicplayer.adpkg.api;

import java.util.List;

import rest.ApiCall;

import request.FormEncoded;
import request.PostRequest;
import request.QueryParam;

/**
 * Both calls post to paths under the service base URL and send the package name as the pkg_name
 * query parameter.
 */
public interface AppConfigApi {
    @FormEncoded
    @PostRequest("/get-app.php")
    ApiCall<ListModel> getApp(@QueryParam("pkg_name") String str);

    @FormEncoded
    @PostRequest("/get-sponsored-apps.php")
    ApiCall<List<LocalAdModel>> getSponsoredApps(@QueryParam("pkg_name") String str);
}
