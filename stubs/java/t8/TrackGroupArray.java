// Stands for ExoPlayer's TrackGroupArray.
package t8;

public class TrackGroupArray {
}
