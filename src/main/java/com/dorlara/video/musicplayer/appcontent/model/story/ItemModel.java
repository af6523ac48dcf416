/*
 * Gson target for one media item. The field names are exactly the JSON keys, so none of them can
 * be renamed.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

import java.util.ArrayList;

/** One Instagram media item: media_type 1 image, 2 video. */
public class ItemModel {
    /**
     * Stays 0 when the key is missing, and 0 matches neither of the two types.
     */
    public int media_type;
    public ImageVersionModel image_versions2;
    /**
     * Holds the video urls; null when the JSON has no video_versions key.
     */
    public ArrayList<VideoVersionModel> video_versions;
    public String id;

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }

    public String getId() {
        return id;
    }
}
