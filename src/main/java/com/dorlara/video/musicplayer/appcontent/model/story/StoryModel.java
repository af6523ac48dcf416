package com.dorlara.video.musicplayer.appcontent.model.story;

import java.util.ArrayList;

/** The Instagram stories tray: {"tray": [{"user": {..}}]}. */
public class StoryModel {
    public ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}
