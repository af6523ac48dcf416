package media;

/**
 * One photo or video of an Instagram post: a video's URL is kept in alternateUrl, a photo's in defaultUrl.
 */
public class MediaItem {
    public boolean useAlternate;
    public String alternateUrl;
    public String defaultUrl;
    public String shortcode;

    public MediaItem(boolean isVideo, String url) {
        this.useAlternate = isVideo;
        if (isVideo) {
            this.alternateUrl = url;
        } else {
            this.defaultUrl = url;
        }
    }
}
