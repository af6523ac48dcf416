package media;

/**
 * One photo or video of a post. A video keeps its URL in alternateUrl (useAlternate), a photo in
 * defaultUrl.
 */
public class MediaItem {
    public boolean useAlternate;
    public String alternateUrl;
    public String defaultUrl;
    public String shortcode;

    public MediaItem(boolean isVideo, String url) {
        useAlternate = isVideo;
        if (isVideo) {
            alternateUrl = url;
        } else {
            defaultUrl = url;
        }
    }
}
