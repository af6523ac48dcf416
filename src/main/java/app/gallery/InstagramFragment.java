package app.gallery;

import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;

/** The Instagram tab of the downloads gallery. */
public class InstagramFragment extends DownloadsFragment {
    @Override
    public File folder() {
        return Utils.RootDirectoryInstaShow;
    }
}
