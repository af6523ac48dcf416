package callbacks;

import com.dorlara.video.musicplayer.models.VideoModel;

import java.util.ArrayList;

/**
 * What a video row asks of its screen: play the tapped video, or open its options sheet.
 */
public interface VideoListener {
    void playVideoWithAd(int position);

    void showOptionMenu(int position, ArrayList<VideoModel> videos);
}
