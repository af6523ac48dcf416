/*
 * Gson target for a user's stories, reached through reel_feed and then items.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

import java.util.ArrayList;

/** One user's stories: {"reel_feed": {"items": [..]}}. */
public class FullDetailModel {
    public ReelFeed reel_feed;

    public ReelFeed getReel_feed() {
        return reel_feed;
    }

    /**
     * A static nested class, so Gson can create it alone; items is null when the key is missing.
     */
    public static class ReelFeed {
        public ArrayList<ItemModel> items;

        public ArrayList<ItemModel> getItems() {
            return items;
        }
    }
}
