/*
 * Opens VideoPlayerActivity for the first attachment of a story node, passing its HD playable URL
 * under "PathVideo". It starts the player through the adapter's context. If the URL is null or
 * empty, a toast is shown instead and the prepared intent is dropped.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.MediaModel;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;

import listeners.DebouncedClickListener;

public final class VideoPlayClickListener extends DebouncedClickListener {
    public final NodeModel node;
    public final StatusAdapter adapter;

    public VideoPlayClickListener(StatusAdapter adapter, NodeModel node) {
        super(2000L);
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent i = new Intent(adapter.context, VideoPlayerActivity.class);
        i.putExtra("PathVideo", ((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPlayable_url_quality_hd());
        // Null and "" are both rejected; any other string goes to the player as it is.
        if (((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPlayable_url_quality_hd() != null &&
                !((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPlayable_url_quality_hd().equals("")) {
            // Started with adapter.context, whereas ImageViewClickListener starts its activity
            // through adapter.listener.
            adapter.context.startActivity(i);
        } else {
            Toast.makeText(adapter.context, "Unable To Play!", Toast.LENGTH_SHORT).show();
        }
    }
}
