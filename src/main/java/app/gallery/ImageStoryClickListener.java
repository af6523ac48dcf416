/*
 * Opens ImageViewActivity when a story item's image is clicked. It passes the first image
 * candidate's URL under the "PathVideo" extra and starts the activity through the adapter's host.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ImageViewActivity;
import com.dorlara.video.musicplayer.appcontent.model.story.CandidatesModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;

import listeners.DebouncedClickListener;

public final class ImageStoryClickListener extends DebouncedClickListener {
    public final StoryItemAdapter adapter;
    public final ItemModel model;

    public ImageStoryClickListener(StoryItemAdapter adapter, ItemModel model) {
        super(2000);
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewActivity.class);
        // Only the candidate at index 0 is used, so an empty candidate list throws
        // IndexOutOfBoundsException here.
        intent.putExtra("PathVideo", ((CandidatesModel) model.getImage_versions2().getCandidates().get(0)).getUrl());
        adapter.host.startActivity(intent);
    }
}
