package app.gallery;

import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;

/** The Facebook tab of the downloads gallery. */
public class FacebookFragment extends DownloadsFragment {
    @Override
    public File folder() {
        return Utils.RootDirectoryFacebookShow;
    }
}
