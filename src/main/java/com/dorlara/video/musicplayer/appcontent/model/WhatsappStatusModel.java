/*
 * A plain holder filled by its constructor. Its fields are public and mutable, and title and name
 * have no getters, so code reads them directly.
 */
package com.dorlara.video.musicplayer.appcontent.model;

import android.net.Uri;

/** One WhatsApp status file: its title, URI, path and name. */
public class WhatsappStatusModel {
    public String title;
    public Uri uri;
    public String path;
    public String name;

    /**
     * Three of the four arguments are Strings, so mixing up title, path and name still compiles;
     * keep the order title, uri, path, name.
     */
    public WhatsappStatusModel(String title, Uri uri, String path, String name) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
