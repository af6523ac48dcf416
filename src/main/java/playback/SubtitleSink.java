package playback;

/**
 * The screen that shows subtitle text; TimedTextListener hands it each line.
 */
public interface SubtitleSink {
}
