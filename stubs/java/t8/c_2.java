// Stands for ExoPlayer's BehindLiveWindowException.
package t8;

public class c_2 extends java.io.IOException {
}
