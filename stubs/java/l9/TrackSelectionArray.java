// Stands for ExoPlayer's TrackSelectionArray.
package l9;

public class TrackSelectionArray {
}
