/*
 * Opens ImageViewActivity for the first attachment of a story node, passing its preview image URI
 * under the "PathVideo" key. The activity is started through the adapter's BaseAdActivity. When
 * the URI is null or empty, a toast is shown instead.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorlara.video.musicplayer.appcontent.activity.ImageViewActivity;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.MediaModel;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;

import listeners.DebouncedClickListener;

public final class ImageViewClickListener extends DebouncedClickListener {
    public final NodeModel node;
    public final StatusAdapter adapter;

    public ImageViewClickListener(StatusAdapter adapter, NodeModel node) {
        super(2000L);
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent i = new Intent(adapter.context, ImageViewActivity.class);
        // The intent is filled in before the check; when the URI is empty, the intent is simply
        // discarded.
        i.putExtra("PathVideo", ((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString());
        // Null and "" both count as unusable; any other string is passed on, even one that is not
        // a valid URI.
        if (((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString() != null &&
                !((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString().equals("")) {
            adapter.listener.startActivity(i);
        } else {
            Toast.makeText(adapter.context, "Unable To View!", Toast.LENGTH_SHORT).show();
        }
    }
}
