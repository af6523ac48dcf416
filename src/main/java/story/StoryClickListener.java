package story;

import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.dorlara.video.musicplayer.appcontent.model.story.TrayModel;

/**
 * Told which story tray (a user's stories) or story node was tapped.
 */
public interface StoryClickListener {
    void onStoryClick(TrayModel model);

    void onNodeClick(NodeModel model);
}
