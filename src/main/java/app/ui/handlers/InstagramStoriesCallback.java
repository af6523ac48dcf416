/*
 * Handles the result of a post lookup for InstagramActivity and starts its downloads. onSuccess
 * expects a PostResponse. With exactly one item it calls Utils.startDownload directly, and with
 * several it starts one InstagramDownloadThread per item. With a null or empty list it falls back
 * to the login dialog. onFailure also hides the progress dialog and shows the login dialog.
 */
package app.ui.handlers;

import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.util.List;
import java.util.Objects;

import callbacks.ResultCallback;
import media.MediaItem;
import models.FileNameInfo;
import models.PostResponse;

public final class InstagramStoriesCallback implements ResultCallback {

    public final InstagramActivity activity;

    public InstagramStoriesCallback(InstagramActivity activity, String shortcode) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // obj must be a PostResponse; anything else throws ClassCastException here.
        PostResponse result = (PostResponse) obj;
        List<MediaItem> entries;
        InstagramActivity activity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // download starts.
        Objects.requireNonNull(activity);
        entries = result.items;
        // A null or empty item list is handled like a failure: the progress dialog is hidden and
        // the login dialog is shown.
        if (entries != null && entries.size() > 0) {
            if (entries.size() == 1) {
                MediaItem node = entries.get(0);
                FileNameInfo shortCodeName = result.fileNameInfo;
                String foomedia_url;
                // useAlternate picks alternateUrl over defaultUrl, and the same flag is passed on to
                // getDownloadFilePath.
                if (node.useAlternate) {
                    foomedia_url = node.alternateUrl;
                } else {
                    foomedia_url = node.defaultUrl;
                }
                Utils.hideProgressDialog(activity.activityContext);
                String _name = activity.getDownloadFilePath(shortCodeName, foomedia_url, node.useAlternate);
                // Only the last path segment is kept as the file name: "/x/y/clip.mp4" gives
                // "clip.mp4". A value without "/" gives lastIndexOf -1, so substring(0) keeps it
                // whole.
                _name = _name.substring(_name.lastIndexOf("/") + 1);
                // The file is saved into Utils.RootDirectoryInsta under the derived name.
                Utils.startDownload(foomedia_url, Utils.RootDirectoryInsta, activity, _name);
            } else {
                for (MediaItem node : entries) {
                    // Every entry shares result.fileNameInfo; only the URL and useAlternate vary per
                    // entry.
                    FileNameInfo shortCode = result.fileNameInfo;
                    final String mediaUrl;
                    if (node.useAlternate) {
                        mediaUrl = node.alternateUrl;
                    } else {
                        mediaUrl = node.defaultUrl;
                    }
                    // The progress dialog is hidden once per entry; three entries start three
                    // threads, each with its own URL and name.
                    Utils.hideProgressDialog(activity.activityContext);
                    String _name = activity.getDownloadFilePath(shortCode, mediaUrl, node.useAlternate);
                    _name = _name.substring(_name.lastIndexOf("/") + 1);
                    new InstagramDownloadThread(activity, mediaUrl, _name).start();
                }
            }
        } else {
            Utils.hideProgressDialog(activity.activityContext);
            activity.showLoginDialog();
        }

    }

    @Override
    public void onFailure() {
        Utils.hideProgressDialog(activity.activityContext);
        activity.showLoginDialog();
    }
}
