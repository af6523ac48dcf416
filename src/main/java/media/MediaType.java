package media;

/**
 * The kind of a media item.
 */
public enum MediaType {
    VIDEO
}
