package com.dorlara.video.musicplayer.models;

import android.net.Uri;

/**
 * One WhatsApp status now on the device: its uri, its path (a file path below Android 11, the
 * document uri from Android 11), its file name and the WhatsApp package it came from.
 */
public class StoryModel {
    private final Uri uri;
    private final String path;
    private final String filename;
    private final String pack;

    public StoryModel(Uri uri, String path, String filename, String pack) {
        this.uri = uri;
        this.path = path;
        this.filename = filename;
        this.pack = pack;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }

    public String getPack() {
        return pack;
    }
}
