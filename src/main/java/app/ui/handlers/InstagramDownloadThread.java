/*
 * Runs one Utils.startDownload call on its own thread, saving to Utils.RootDirectoryInsta under
 * the given file name. It must be launched with start(), because calling run() directly would
 * block the caller.
 */
package app.ui.handlers;

import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

public final class InstagramDownloadThread extends Thread {
    public final InstagramActivity activity;
    public final String url;
    public final String fileName;
    public InstagramDownloadThread(InstagramActivity instagramActivity, String str, String str2) {
        this.activity = instagramActivity;
        this.url = str;
        this.fileName = str2;
    }

    @Override  // java.lang.Thread
    public final void run() {
        Utils.startDownload(url, Utils.RootDirectoryInsta, activity, fileName);
    }
}
