/*
 * Gson target: items is null when the key is missing and an empty list when the array is empty.
 */
package com.dorlara.video.musicplayer.appcontent.model;

import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;

import java.util.ArrayList;

/** An Instagram post's JSON: {"items": [..]}. */
public class ResponseModel {
    public ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }
}
