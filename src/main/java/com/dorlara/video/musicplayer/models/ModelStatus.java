package com.dorlara.video.musicplayer.models;

/**
 * One saved status file: its path, its title (the name without extension), its type and the
 * WhatsApp package.
 */
public class ModelStatus {
    public String path;
    public String title;
    public int type;
    public String pack;

    public ModelStatus(String path, String title, int type, String pack) {
        this.path = path;
        this.title = title;
        this.type = type;
        this.pack = pack;
    }
}
