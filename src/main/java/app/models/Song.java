package app.models;

import java.io.Serializable;

/**
 * One song of an album, as read from MediaStore: its id, title, file path and size in bytes (as text).
 */
public class Song implements Serializable {
    public long id;
    public String title;
    public String path;
    public String size;

    public Song(long id, String title, String path, String size) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.size = size;
    }
}
