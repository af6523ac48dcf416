/*
 * One entry of the videos array, with url and type filled by Gson from keys of the same names.
 */
package com.dorlara.video.musicplayer.appcontent.model;

public class TwitterResponseModel {
    public String url;
    public String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
