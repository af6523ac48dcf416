package app.storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android 11+: copies a status (a document uri) through MediaStore into Download/WhatsappSaver,
 * under the status's own file name.
 */
public final class StatusFileSaver {
    private StatusFileSaver() {
    }

    public static void save(Activity activity, String uri) throws Exception {
        Uri source = Uri.parse(uri);
        // The file name is whatever follows the last '/'. A segment "a/b/x.jpg" gives "x.jpg", and
        // a segment with no slash gives lastIndexOf -1 + 1 = 0, so the whole segment is kept.
        String path = source.getLastPathSegment();
        String name = path.substring(path.lastIndexOf('/') + 1);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // Any name not ending in .mp4, including a .png, is labelled image/jpeg.
        values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/WhatsappSaver");
        ContentResolver resolver = activity.getContentResolver();
        // The new entry goes into the shared Downloads collection, and its output stream is opened
        // on the next line.
        Uri target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes both streams on success and on failure.
        try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the input. Writing only the count read keeps the last
            // partial chunk from being padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
