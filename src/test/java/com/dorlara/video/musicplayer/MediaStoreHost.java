/*
 * Stands in for the "media" authority with one in-memory SQLite table, files. Views named video,
 * audio and images filter it by media_type, and an albums view groups audio rows by album. add()
 * fills rows as a scanner would. query maps each URI to a table or view through table(), and
 * query, delete, update and openFile add an id condition through where(). insert and delete work
 * on files whatever the URI names. call() records the extras of a consent request and answers with
 * a PendingIntent. install() must run before the app queries, and only rows added or inserted here
 * are visible.
 */
package com.dorlara.video.musicplayer;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Plays Android's MediaStore for tests: a provider for the "media" authority over files that a
 * test made, kept in one SQLite table. Paths: volume/video/media, volume/audio/media,
 * volume/audio/albums, volume/images/media and volume/file, each with an optional /id. A delete or
 * write request (Android 11+) answers a PendingIntent, and the test plays the user's OK.
 */
public final class MediaStoreHost extends ContentProvider {
    /**
     * Every view selects from files, so each column here is readable through video, audio and
     * images alike. is_pending defaults to 0, so added rows count as finished.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, duration INTEGER,"
            + " date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER, resolution TEXT,"
            + " bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, album TEXT, album_id INTEGER,"
            + " artist TEXT, artist_id INTEGER, is_pending INTEGER DEFAULT 0, is_music INTEGER, track INTEGER, title_key TEXT, latitude REAL, longitude REAL";
    /**
     * Created in onCreate and held for the provider's lifetime. Everything is lost when the
     * provider goes away.
     */
    private SQLiteDatabase db;
    /** The extras of the last delete or write request. */
    public Bundle lastRequest;

    /** Registers the provider; returns it so that a test can add files. */
    public static MediaStoreHost install() {
        // Creating it under MediaStore.AUTHORITY means content-resolver calls to MediaStore URIs
        // reach this provider.
        return Robolectric.buildContentProvider(MediaStoreHost.class).create(MediaStore.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = 3");
        db.execSQL("CREATE VIEW audio AS SELECT * FROM files WHERE media_type = 2");
        db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE media_type = 1");
        // album_id doubles as _id, and album_key is the lowercased album name. numsongs counts the
        // album's tracks, and date_added is the newest track's. The year and art columns exist
        // only as NULLs.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, lower(album) AS album_key, artist, artist_id,"
                + " count(*) AS numsongs, NULL AS minyear, NULL AS maxyear,"
                + " NULL AS album_art, max(date_added) AS date_added FROM files WHERE media_type = 2 GROUP BY album_id");
        return true;
    }

    /** Adds a file as the scanner would: 1 image, 2 audio, 3 video. */
    public long add(File file, int mediaType, String mimeType, long durationMs, String album, String artist) {
        ContentValues values = new ContentValues();
        File parent = file.getParentFile();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        // Strips only the last extension, so "clip.v1.mp4" gets the title "clip.v1".
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("title_key", file.getName().toLowerCase());
        values.put("is_music", mediaType == 2 ? 1 : 0);
        values.put("mime_type", mimeType);
        values.put("media_type", mediaType);
        values.put("_size", file.length());
        values.put("duration", durationMs);
        // lastModified is in milliseconds, and MediaStore dates are in seconds: 1500000000000
        // becomes 1500000000.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        // The folder path's hash, so files in the same folder share a bucket and
        // bucket_display_name is the folder's name.
        values.put("bucket_id", String.valueOf(parent.getAbsolutePath().hashCode()));
        values.put("bucket_display_name", parent.getName());
        values.put("album", album);
        // A null album gives a null album_id, so all such audio rows fall into one NULL group in
        // the albums view.
        values.put("album_id", album == null ? null : (long) Math.abs(album.hashCode()));
        values.put("artist", artist);
        return db.insert("files", null, values);
    }

    /**
     * Segment 1 names the kind. "external/video/media/5" gives video, "external/audio/albums"
     * gives albums, and "external/audio/media" gives audio. Both "external/file" and a bare
     * "external" give files.
     */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "file";
        if (kind.equals("file")) return "files";
        if (kind.equals("audio") && path.size() > 2 && path.get(2).equals("albums")) return "albums";
        return kind;
    }

    /**
     * A final all-digit segment adds an id condition. For example, ".../images/media/7" with
     * "mime_type = ?" becomes "(mime_type = ?) AND _id = 7", while a URI ending in "media" keeps
     * the selection as given.
     */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A new item given by relative path goes where Android puts it: under the shared storage.
        if (!values.containsKey("_data") && values.containsKey("relative_path")) {
            File file = new File("/storage/emulated/0/" + values.getAsString("relative_path"), values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            values.put("_data", file.getAbsolutePath());
        }
        // The returned URI is the given one with the new row id appended, which the app can then
        // open through openFile.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Looks the id up in files whatever kind the URI names. A URI with no matching row throws
        // FileNotFoundException. The mode string, such as "r" or "w", is parsed as Android parses
        // it.
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes rows only and never touches the file on disk, which is why the tests delete the
        // file themselves before answering the consent request.
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    /** MediaStore.createDeleteRequest / createWriteRequest: a PendingIntent for the user's consent. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The consent intent's action is the method name and it carries the extras. The
        // PendingIntent goes back under EXTRA_RESULT, and the test then plays the user's OK
        // through onActivityResult.
        lastRequest = extras;
        Bundle result = new Bundle();
        Intent consent = new Intent(method);
        if (extras != null) consent.putExtras(extras);
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(
                RuntimeEnvironment.getApplication(), 0, consent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
