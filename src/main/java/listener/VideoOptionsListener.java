package listener;

import com.dorlara.video.musicplayer.models.VideoModel;

import java.util.ArrayList;

/**
 * The rows of the video options sheet (VideoOptionsDialog), each for the video at position.
 * The rename row sits on btn_privacy; onHide hides or unhides the video.
 */
public interface VideoOptionsListener {
    void onPlay(int position);

    void onShare(int position);

    void onDelete(int position);

    void onRename(int position);

    void onHide(int position);

    void onDetails(int position, ArrayList<VideoModel> videos);
}
