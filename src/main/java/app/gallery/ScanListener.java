/*
 * Receives media scanner callbacks and ignores both; WhatsappStatusAdapter hands it to scanFile
 * after saving a file.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {

    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }
}
