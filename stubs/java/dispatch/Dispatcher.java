// Stands for ExoPlayer's ListenerSet (its Event).
package dispatch;

public interface Dispatcher {
    interface Callback {
    }
}
