package com.dorlara.video.musicplayer.appcontent.model;

import java.util.ArrayList;

/** The Twitter API's answer: {"videos": [{"url": .., "type": ..}]}. */
public class TwitterResponse {
    public ArrayList<TwitterResponseModel> videos;

    public ArrayList<TwitterResponseModel> getVideos() {
        return videos;
    }
}
