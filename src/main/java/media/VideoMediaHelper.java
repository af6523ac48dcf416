/*
 * Turns the current row of a MediaStore video cursor into a VideoModel, and opens the system share
 * chooser for a video file. create reads the row where the cursor already stands, so the caller
 * must move it first. share needs a FileProvider whose authority is the package name plus
 * ".provider".
 */
package media;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dorlara.video.musicplayer.models.VideoModel;

import java.io.File;

/**
 * Builds a video row from a MediaStore cursor, and shares a video file through the FileProvider.
 */
public final class VideoMediaHelper {
    private VideoMediaHelper() {
    }

    /** The model of the cursor's current row, with the given id and status. */
    public static VideoModel create(String videoId, Cursor cursor, String status) {
        // DATE_ADDED is stored in seconds and is multiplied by 1000 for milliseconds: 5 becomes
        // 5000. parseInt throws NumberFormatException for an id that is not a decimal int.
        VideoModel model = new VideoModel(Integer.parseInt(videoId), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
                MediaType.VIDEO, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000, status);
        model.setVideoId(videoId);
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // cursor's projection.
        model.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
        model.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
        model.setResolution(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)));
        return model;
    }

    public static void share(String path, Activity activity) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content URI; without this grant it could not
        // open the file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share video using"));
    }
}
