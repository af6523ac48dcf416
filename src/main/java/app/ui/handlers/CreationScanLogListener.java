/*
 * Media-scan completion listener shared through the single INSTANCE field; on each completed scan
 * it reads CreationDetailActivity.DEFAULT_POS into a local and leaves the given path and uri
 * untouched.
 */
package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dorlara.video.musicplayer.appcontent.activity.CreationDetailActivity;

public final class CreationScanLogListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final CreationScanLogListener INSTANCE = new CreationScanLogListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        int i = CreationDetailActivity.DEFAULT_POS;
    }
}
