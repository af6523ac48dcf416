/*
 * Describes one media item by id, path, type, taken date, duration, size and status, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. Only id, path, the optional date, duration and size
 * travel this way, so videoId, mediaType, resolution and status are null after unparcelling. Six
 * static comparators sort items by full path, by the file name after the last slash, or by taken
 * date.
 */
package com.dorlara.video.musicplayer.models;

import media.MediaType;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class VideoModel implements Parcelable {
    /**
     * Lets Android rebuild items from a Parcel through the Parcel constructor.
     */
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
    /**
     * Compares the whole path ignoring case, so the folders in the path decide the order before
     * the file name does.
     */
    public static final Comparator<VideoModel> BY_NAME_ASCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            return o1.getPath().compareToIgnoreCase(o2.getPath());
        }
    };
    public static final Comparator<VideoModel> BY_NAME_DESCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            return o2.getPath().compareToIgnoreCase(o1.getPath());
        }
    };
    /**
     * Cuts each path after its last slash, so "/sdcard/Movies/b.mp4" gives "b.mp4"; with no slash,
     * lastIndexOf returns -1, the start becomes 0 and the whole path is compared.
     */
    public static final Comparator<VideoModel> BY_FILE_NAME_ASCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            String path1 = o1.getPath().substring(o1.getPath().lastIndexOf("/") + 1);
            String path2 = o2.getPath().substring(o2.getPath().lastIndexOf("/") + 1);
            return path1.compareToIgnoreCase(path2);
        }
    };
    public static final Comparator<VideoModel> BY_FILE_NAME_DESCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            String path1 = o1.getPath().substring(o1.getPath().lastIndexOf("/") + 1);
            String path2 = o2.getPath().substring(o2.getPath().lastIndexOf("/") + 1);
            return path2.compareToIgnoreCase(path1);
        }
    };

    /**
     * Oldest taken date first; an item unparcelled with a null date throws NullPointerException in
     * compareTo.
     */
    public static final Comparator<VideoModel> BY_DATE_ASCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            return o1.getMediaTakenDateMillis().compareTo(o2.getMediaTakenDateMillis());
        }
    };
    public static final Comparator<VideoModel> BY_DATE_DESCENDING = new Comparator<VideoModel>() {
        @Override
        public int compare(final VideoModel o1, final VideoModel o2) {
            return o2.getMediaTakenDateMillis().compareTo(o1.getMediaTakenDateMillis());
        }
    };
    private int id;
    public String videoId;
    public String path;
    private Long mediaTakenDateMillis;
    private MediaType mediaType;
    private String resolution;
    public long duration;
    public long size;
    public String status;

    /**
     * The primitive date is boxed, so items built here always have a non-null date; duration and
     * size start at 0 until set.
     */
    public VideoModel(int id, String path, MediaType mediaType, long date, String status) {
        this.id = id;
        this.path = path;
        this.mediaType = mediaType;
        this.mediaTakenDateMillis = date;
        this.status = status;
    }


    public VideoModel(Parcel in) {
        id = in.readInt();
        path = in.readString();
        // A presence byte of 0 stands for a null date, matching the marker written in
        // writeToParcel.
        mediaTakenDateMillis = in.readByte() == 0 ? null : in.readLong();
        duration = in.readLong();
        size = in.readLong();
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public Long getMediaTakenDateMillis() {
        return mediaTakenDateMillis;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Uri.parse does no validation, so a plain file path yields a Uri without a scheme.
     */
    public Uri getMediaUri() {
        return Uri.parse(path);
    }

    public String getPath() {
        return path;
    }

    public String getResolution() {
        return resolution;
    }

    public long getSize() {
        return size;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaTakenDateMillis(long mediaTakenDateMillis) {
        this.mediaTakenDateMillis = mediaTakenDateMillis;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeInt(id);
        dest.writeString(path);
        // The marker byte lets a null date survive the trip, since writeLong cannot carry null and
        // unboxing null would throw.
        if (mediaTakenDateMillis == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mediaTakenDateMillis);
        }
        dest.writeLong(duration);
        dest.writeLong(size);
    }
}
