/*
 * One entry of an item's video_versions: url and id strings read by Gson.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

public class VideoVersionModel {
    public String url;
    public String id;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
