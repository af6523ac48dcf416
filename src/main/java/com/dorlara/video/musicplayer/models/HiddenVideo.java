package com.dorlara.video.musicplayer.models;

import com.orm.SugarRecord;

/**
 * One row per video in the private folder, keyed by its MediaStore id.
 */
public class HiddenVideo extends SugarRecord {
    public String videoid;

    public HiddenVideo() {
    }

    public HiddenVideo(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoid() {
        return videoid;
    }
}
