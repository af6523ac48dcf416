/*
 * Takes a tweet link whose host passes checkUrl and pulls the numeric tweet id from its path. The
 * id goes to a remote endpoint through the shared API object, and the media URL in the answer is
 * downloaded. The info icon opens a how-to, and the other two controls paste or open the site app.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.model.TwitterResponse;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;
import java.net.URL;

import app.ui.handlers.TwitterDownloadClick;
import app.ui.handlers.TwitterPasteClick;
import app.ui.handlers.TwitterOpenAppClick;
import app.ui.handlers.TwitterHowtoClick;
import io.reactivex.observers.DisposableObserver;

/** Takes a tweet link, asks the Twitter API for its media and downloads it. */
public class TwitterActivity extends SiteActivity {
    @Override
    public final String marker() {
        // The marker includes the domain, so only text containing "twitter.com" is pasted.
        return "twitter.com";
    }

    @Override
    public final void initViews() {
        infoIcon.setOnClickListener(new TwitterHowtoClick(this));
        loginButton.setOnClickListener(new TwitterDownloadClick(this));
        pasteButton.setOnClickListener(new TwitterPasteClick(this));
        openAppLayout.setOnClickListener(new TwitterOpenAppClick(this));
        appIcon.setImageResource(R.drawable.ic_twitter);
        appNameView.setText(getResources().getString(R.string.twitter_name));
    }

    public final void onDownloadClick(View view) {
        if (!checkUrl("twitter.com")) {
            return;
        }
        // The tweet id is the 6th part of the link split on "/", cut at "?"; no number, no request.
        Long id = null;
        try {
            id = Long.parseLong(urlInput.getText().toString().split("/")[5].split("\\?")[0]);
        } catch (Exception e) {
        }
        if (id == null) {
            return;
        }
        // Offline is checked before the dialog appears, so that return needs no hide.
        if (!new Utils(activity).isNetworkAvailable()) {
            Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            return;
        }
        Utils.showProgressDialog(activity);
        api.callTwitterApi(new DisposableObserver<TwitterResponse>() {
            @Override
            public void onNext(TwitterResponse res) {
                Utils.hideProgressDialog(activity);
                try {
                    // An image tweet gives its first entry; a video, the last entry of the list.
                    videoUrl = res.getVideos().get(0).getUrl();
                    if (!res.getVideos().get(0).getType().equals("image")) {
                        videoUrl = res.getVideos().get(res.getVideos().size() - 1).getUrl();
                    }
                    // The file name is the last segment of the URL path, without any query:
                    // ".../vid/720x1280/abc.mp4?tag=12" gives "abc.mp4".
                    download(videoUrl, Utils.RootDirectoryTwitter, new File(new URL(videoUrl).getPath()).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty media list, or any missing field, throws and leads to this toast.
                    Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.hideProgressDialog(activity);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                Utils.hideProgressDialog(activity);
            }
        }, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", String.valueOf(id));
    }

    public final void onPasteClick(View view) {
        pasteFromClipboard();
    }

    public final void onOpenAppClick(View view) {
        openApp("com.twitter.android");
    }
}
