// Stands for ExoPlayer's AdaptiveTrackSelection (with Factory c_2).
package l9;

public class a_2 {
    public static class c_2 {
    }
}
