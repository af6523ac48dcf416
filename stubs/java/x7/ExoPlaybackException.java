// Stands for ExoPlayer's ExoPlaybackException (a: type, b: cause).
package x7;

public class ExoPlaybackException extends Exception {
    public int a;
    public Throwable b;
}
