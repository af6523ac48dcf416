/*
 * Each accepted click shares the file at the host's current position with the app named by pkg.
 * The file goes out as a content URI, not as a file path.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.gallery.FullViewHost;
import com.dorlara.video.musicplayer.download_util.Utils;
import listeners.DebouncedClickListener;

/** Shares the shown file with one app (Instagram, Facebook) through the FileProvider. */
public final class FullViewAppShareClick extends DebouncedClickListener {
    public final FullViewHost activity;
    public final String pkg;

    public FullViewAppShareClick(FullViewHost activity, String pkg) {
        super(2000L);
        this.activity = activity;
        this.pkg = pkg;
    }

    @Override
    public void onDebouncedClick(View view) {
        File file = activity.imageFiles.get(activity.position);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(pkg).putExtra(Intent.EXTRA_STREAM, uri)
                .setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If that package has no matching activity, startActivity throws and the user sees a
        // toast.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Utils.setToast(activity, "App is not installed");
        }
    }
}
