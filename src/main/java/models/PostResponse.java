package models;

import java.util.List;

import media.MediaItem;

/**
 * What a post lookup found: its photos and videos, and the owner that names the files.
 */
public class PostResponse {
    public List<MediaItem> items;
    public FileNameInfo fileNameInfo;
}
