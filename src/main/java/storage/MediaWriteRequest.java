/*
 * Builds a content URI from the numeric media id under the external files collection. It then
 * launches the system write-consent dialog for that one item, reporting on request code 1222.
 */
package storage;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.IntentSender;
import android.os.Build;
import android.provider.MediaStore;

import java.util.Collections;

/**
 * From Android 11, asks the user for write access to one MediaStore item, by its id.
 */
public final class MediaWriteRequest {
    public static final int REQUEST_CODE = 1222;

    private MediaWriteRequest() {
    }

    public static void request(Activity activity, String mediaId, String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        PendingIntent consent = MediaStore.createWriteRequest(activity.getContentResolver(), Collections.singletonList(
                ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(mediaId))));
        try {
            activity.startIntentSenderForResult(consent.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failure to launch is only logged; no result then reaches the activity.
            e.printStackTrace();
        }
    }
}
