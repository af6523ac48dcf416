/*
 * Thread that runs one Utils.startDownload call into Utils.RootDirectoryInsta off the starting
 * thread; DownloadResultCallback starts one per item when a response holds several items.
 */
package app.listeners;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

public final class DownloadThread extends Thread {
    public final DownloaderActivity activity;
    public final String url;
    public final String fileName;

    public DownloadThread(DownloaderActivity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        Utils.startDownload(url, Utils.RootDirectoryInsta, activity, fileName);
    }
}
