/*
 * The Twitter downloads tab, which lists the folder that Utils gives for Twitter.
 */
package app.gallery;

import com.dorlara.video.musicplayer.download_activity.Download_GalleryActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;

/** The Twitter tab of the downloads gallery. */
public class TwitterFragment extends DownloadsFragment {
    /**
     * Android needs a no-argument constructor to re-create the fragment.
     */
    public TwitterFragment() {
    }

    /**
     * The activity argument is not stored.
     */
    public TwitterFragment(Download_GalleryActivity activity) {
    }

    @Override
    public File folder() {
        return Utils.RootDirectoryTwitterShow;
    }
}
