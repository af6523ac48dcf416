/*
 * Handles the outcome of a post lookup for DownloaderActivity. A successful result is cast to
 * PostResponse and each of its media items is downloaded. A failure, or an empty or null item
 * list, hides the progress dialog and calls showInstagramLoginDialog.
 */
package app.listeners;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.util.List;

public final class DownloadResultCallback implements callbacks.ResultCallback {

    public final DownloaderActivity activity;

    // The path argument is not used.
    public DownloadResultCallback(DownloaderActivity activity, String path) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        models.PostResponse response = (models.PostResponse) result;
        DownloaderActivity act = activity;
        List<media.MediaItem> items = response.items;
        if (items != null && !items.isEmpty()) {
            // One item downloads on the calling thread; with two or more, each item gets its own
            // DownloadThread so the downloads run concurrently.
            if (items.size() == 1) {
                media.MediaItem item = items.get(0);
                models.FileNameInfo fileNameInfo = response.fileNameInfo;
                // The useAlternate flag chooses which of the item's two URLs to fetch and is
                // passed on to createInstaFilePath.
                String downloadUrl = item.useAlternate ? item.alternateUrl : item.defaultUrl;
                Utils.hideProgressDialog(act.activity);
                String filePath = act.createInstaFilePath(fileNameInfo, downloadUrl, item.useAlternate);
                // Keeps the text after the last slash, so a/b/c.mp4 gives c.mp4; with no slash,
                // lastIndexOf is -1 and the whole path is kept.
                String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                Utils.startDownload(downloadUrl, Utils.RootDirectoryInsta, act, filename);
            } else {
                for (media.MediaItem item : items) {
                    models.FileNameInfo fileNameInfo = response.fileNameInfo;
                    String downloadUrl = item.useAlternate ? item.alternateUrl : item.defaultUrl;
                    Utils.hideProgressDialog(act.activity);
                    String filePath = act.createInstaFilePath(fileNameInfo, downloadUrl, item.useAlternate);
                    String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                    Thread thread = new DownloadThread(act, downloadUrl, filename);
                    thread.start();
                }
            }
        } else {
            Utils.hideProgressDialog(act.activity);
            act.showInstagramLoginDialog();
        }
    }

    @Override
    public void onFailure() {
        DownloaderActivity act = activity;
        Utils.hideProgressDialog(act.activity);
        act.showInstagramLoginDialog();
    }
}
