package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** No-op {@link MediaScannerConnection.OnScanCompletedListener} used by
 *  {@link CreationDeleteConfirmListener}'s pre-R branch after deleting
 *  a single file via {@code File.delete()}. */
public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Holds no state, so this one instance can be passed to every scanFile call.
     */
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) { }
}
