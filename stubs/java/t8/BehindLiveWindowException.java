// Stands for ExoPlayer's BehindLiveWindowException.
package t8;

public class BehindLiveWindowException extends java.io.IOException {
}
