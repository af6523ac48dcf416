/*
 * Holds one folder's name, path, thumbnail, two video counts and a date, with four static
 * comparators that sort folders by name or by date in either direction. Instances are filled
 * through the constructor or the setters, and no field is checked or derived.
 */
package com.dorlara.video.musicplayer.models;

import java.util.Comparator;

public class Folders {
    private String folderName;
    private String folderPath;
    private Integer new_videoCount;
    private Integer videoCount;
    private String folderThumb;
    private Long date;

    /**
     * Orders by folder name ignoring case, so "b" sorts after "A"; a null name on either side
     * throws NullPointerException.
     */
    public static final Comparator<Folders> BY_NAME_ASCENDING = new Comparator<Folders>() {
        @Override
        public int compare(final Folders o1, final Folders o2) {
            return o1.getFolderName().compareToIgnoreCase(o2.getFolderName());
        }
    };
    /**
     * Uses the same case-insensitive key as BY_NAME_ASCENDING with the operands swapped, giving Z
     * to A.
     */
    public static final Comparator<Folders> BY_NAME_DESCENDING = new Comparator<Folders>() {
        @Override
        public int compare(final Folders o1, final Folders o2) {
            return o2.getFolderName().compareToIgnoreCase(o1.getFolderName());
        }
    };
    /**
     * Compares the boxed dates with Long.compareTo, oldest first; a folder whose date was never
     * set holds null and throws NullPointerException here.
     */
    public static final Comparator<Folders> BY_DATE_ASCENDING = new Comparator<Folders>() {
        @Override
        public int compare(final Folders o1, final Folders o2) {
            return o1.getDate().compareTo(o2.getDate());
        }
    };
    public static final Comparator<Folders> BY_DATE_DESCENDING = new Comparator<Folders>() {
        @Override
        public int compare(final Folders o1, final Folders o2) {
            return o2.getDate().compareTo(o1.getDate());
        }
    };

    public Folders() {

    }

    /**
     * Takes the path before the name, unlike the field order, and the total count before the new
     * count, so callers must pass arguments in exactly this order.
     */
    public Folders(String folderPath, String folderName, Integer videoCount, Integer new_videoCount, String folderThumb, Long date) {
        this.folderPath = folderPath;
        this.folderName = folderName;
        this.videoCount = videoCount;
        this.new_videoCount = new_videoCount;
        this.folderThumb = folderThumb;
        this.date = date;
    }

    public Long getDate() {
        return date;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getFolderThumb() {
        return folderThumb;
    }

    public Integer getNew_videoCount() {
        return new_videoCount;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setFolderThumb(String folderThumb) {
        this.folderThumb = folderThumb;
    }

    public void setNew_videoCount(Integer new_videoCount) {
        this.new_videoCount = new_videoCount;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
