// Stands for ExoPlayer's AdaptiveTrackSelection (with its Factory).
package l9;

public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
