/*
 * On click, downloads the first attachment of a story node into Utils.RootDirectoryFacebook: for a
 * video, the HD playable URL; otherwise, the preview image URI. The file name is a timestamp with
 * an extension chosen by media type. The adapter is read only for its context.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.MediaModel;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.dorlara.video.musicplayer.download_util.Utils;

import strings.CookieHeaderBuilder;

public final class DownloadClickListener implements View.OnClickListener {
    public final NodeModel node;
    public final StatusAdapter adapter;

    public DownloadClickListener(StatusAdapter adapter, NodeModel node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        // Only attachment 0 is read, and the "Video" typename check ignores case, so "video" also
        // counts.
        boolean isVideo = ((MediaModel)node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().get__typename().equalsIgnoreCase("Video");
        String urlToDownload = isVideo ? ((MediaModel)node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPlayable_url_quality_hd() : ((MediaModel)node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString();
        String directoryToCreate = Utils.RootDirectoryFacebook;
        Context context = adapter.context;
        StringBuilder builder = CookieHeaderBuilder.newBuilder("fbstory_");
        builder.append(System.currentTimeMillis());
        // Only one branch of the conditional runs, so the builder gets exactly one suffix. With a
        // millis value of 123456, the name is the builder's prefix followed by "123456.mp4" for a
        // video or "123456.png" otherwise.
        String fileName = isVideo ? builder.append(".mp4").toString() : builder.append(".png").toString();
        Utils.startDownload(urlToDownload, directoryToCreate, context, fileName);
    }
}
