// Stands for ExoPlayer's ListenerSet listener holder.
package dispatch;

public interface Receiver {
    void handle(Dispatcher.Callback callback);
}
