/*
 * Opens VideoPlayerActivity when a story item's play icon is clicked. It passes the first video
 * version's URL under the "PathVideo" extra and starts the activity through the adapter's host.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;
import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;
import com.dorlara.video.musicplayer.appcontent.model.story.VideoVersionModel;

import listeners.DebouncedClickListener;

public final class VideoStoryClickListener extends DebouncedClickListener {
    public final StoryItemAdapter adapter;
    public final ItemModel model;

    public VideoStoryClickListener(StoryItemAdapter adapter, ItemModel model) {
        super(2000);
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        // The play icon is visible only for media type 2, so this runs for items expected to carry
        // a video version; get(0) throws on an empty list.
        intent.putExtra("PathVideo", ((VideoVersionModel) model.getVideo_versions().get(0)).getUrl());
        adapter.host.startActivity(intent);
    }
}
