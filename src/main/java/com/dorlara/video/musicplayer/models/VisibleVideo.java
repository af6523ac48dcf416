/*
 * Persists a video id with a status string as a Sugar ORM record; its public fields become table
 * columns, and the empty constructor lets the library create instances when loading rows.
 */
package com.dorlara.video.musicplayer.models;

import com.orm.SugarRecord;

public class VisibleVideo extends SugarRecord {
    public String video_status;
    public String videoid;

    public VisibleVideo() {
    }

    public VisibleVideo(String status, String videoid) {
        this.videoid = videoid;
        this.video_status = status;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
