// Stands for ExoPlayer's NoOpCacheEvictor.
package o9;

public class Evictor {
}
