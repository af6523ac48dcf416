package callback;

import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;

/** Told which story owner was tapped. */
public interface OnStorySelectedListener {
    void onStoryClick(NodeModel model);
}
