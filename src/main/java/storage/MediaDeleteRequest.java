/*
 * Looks up, for each file, the MediaStore rows whose DATA column equals its absolute path and
 * collects their content URIs. It then asks the system once for consent to delete them all. Before
 * Android 11, or when no file is known to MediaStore, it returns without showing anything and no
 * result comes back.
 */
package storage;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * From Android 11, asks the user to delete the MediaStore items of the given files; the answer
 * comes back to the activity on request code 1221, with the given extras.
 */
public final class MediaDeleteRequest {
    public static final int REQUEST_CODE = 1221;

    private MediaDeleteRequest() {
    }

    public static void request(List<File> files, Activity activity, Intent extras) {
        // MediaStore.createDeleteRequest exists only from API 30 (R).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        Uri collection = MediaStore.Files.getContentUri("external");
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            Cursor cursor = activity.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
                // Closed after reading so every per-file query releases its cursor.
                cursor.close();
            }
        }
        // An empty list returns early, so no consent dialog opens for files MediaStore does not
        // know.
        if (uris.isEmpty()) {
            return;
        }
        PendingIntent consent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
        try {
            // extras is passed as the fill-in intent; the three zeros leave the sender's intent
            // flags unchanged.
            activity.startIntentSenderForResult(consent.getIntentSender(), REQUEST_CODE, extras, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failure to launch is only logged, and the activity then gets no result.
            e.printStackTrace();
        }
    }
}
