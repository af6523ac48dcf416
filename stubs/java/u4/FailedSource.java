// Stands for NewPipe's FailedMediaSource (its exceptions).
package u4;

public class FailedSource {
    public static class ResolutionException extends Exception {
    }

    public static class LoadException extends Exception {
    }
}
